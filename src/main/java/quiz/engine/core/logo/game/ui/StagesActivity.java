/*
 * Lists every stage, one item for each entry of GameConfig's stage requirements. Each item is
 * drawn locked or open from the total count of guessed words. An open stage starts the logos
 * activity with its 1-based number, while a locked one shows a dialog telling how many more words
 * must be guessed. The count and the list are rebuilt on each resume, so stages unlocked by play
 * open on return.
 */
package quiz.engine.core.logo.game.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimetra.graphics.BitmapUtil;

import quiz.engine.core.logo.game.ActivityRegistry;
import quiz.engine.core.logo.game.R;
import quiz.engine.core.logo.game.config.GameConfig;

public class StagesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GameConfig.getInstance().getStageListLayout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameConfig config = GameConfig.getInstance();
        int guessed = config.createWordsDb(this).countGuessed();
        int[] requirements = config.getStageRequirements();
        ViewGroup list = findViewById(R.id.stage_list);
        list.removeAllViews();
        for (int i = 0; i < requirements.length; i++) {
            View item = getLayoutInflater().inflate(config.getStageItemLayout(), list, false);
            // GameConfig decides the lock from the 0-based index and the guessed total; the same
            // flag drives background, lock icon and click.
            final boolean locked = config.isStageLocked(i, guessed);
            item.setBackgroundResource(config.getStageBackground(locked));
            ((ImageView) item.findViewById(R.id.stage_icon)).setImageBitmap(BitmapUtil.loadBitmap(this, config.getStageIconPath(i)));
            ImageView lock = item.findViewById(R.id.stage_lock);
            lock.setVisibility(locked ? View.VISIBLE : View.GONE);
            if (locked) {
                // The lock image is set only when it is visible.
                lock.setImageResource(config.getLockIcon());
            }
            ((TextView) item.findViewById(R.id.stage_name)).setText(getString(R.string.stage_name, i + 1));
            // Stage numbers handed on are 1-based while array indexes are 0-based: index 0 is
            // stage 1.
            final int stage = i + 1;
            // For example, a requirement of 20 with 12 guessed gives 8 missing; the value is
            // computed for every stage but used only for locked ones.
            final int missing = requirements[i] - guessed;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locked) {
                        showUnlockDialog(missing);
                    } else {
                        Intent intent = new Intent(StagesActivity.this, ActivityRegistry.getInstance().getLogosActivityClass());
                        startActivity(intent.putExtra(ActivityRegistry.EXTRA_STAGE, stage));
                    }
                }
            });
            list.addView(item);
        }
    }

    /**
     * The missing count is formatted into the unlock text, whose TextView id is also supplied by
     * GameConfig.
     */
    private void showUnlockDialog(int missing) {
        GameConfig config = GameConfig.getInstance();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(config.getUnlockStageDialogLayout());
        ((TextView) dialog.findViewById(config.getUnlockWordTextId())).setText(getString(R.string.unlock_stage_text, missing));
        dialog.show();
    }
}
