/*
 * Shows the icons of one stage. The stage number comes from the launching intent, defaulting to 1.
 * The words come from the configured WordsDb, and each item opens the quiz activity with its word
 * id. The list is rebuilt in onResume rather than onCreate, so a word guessed in the quiz shows
 * its alternate image on return.
 */
package quiz.engine.core.logo.game.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimetra.graphics.BitmapUtil;

import quiz.engine.core.logo.game.ActivityRegistry;
import quiz.engine.core.logo.game.R;
import quiz.engine.core.logo.game.config.GameConfig;
import quiz.engine.core.logo.game.model.Word;

public class LogosActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GameConfig.getInstance().getIconListLayout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameConfig config = GameConfig.getInstance();
        ViewGroup list = findViewById(R.id.icon_list);
        // Cleared first so that each resume replaces the items instead of adding a second copy.
        list.removeAllViews();
        int stage = getIntent().getIntExtra(ActivityRegistry.EXTRA_STAGE, 1);
        for (final Word word : config.createWordsDb(this).getStageWords(stage)) {
            View item = getLayoutInflater().inflate(config.getIconListItemLayout(), list, false);
            // Guessed words show the alternate image, unguessed ones the normal image, both read
            // from the list image folder as PNG.
            String image = word.guessed ? word.getAltImageName() : word.getImageName();
            ((ImageView) item.findViewById(R.id.icon_image)).setImageBitmap(
                    BitmapUtil.loadBitmap(this, config.getListImageFolder() + image + ".png"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LogosActivity.this, ActivityRegistry.getInstance().getQuizActivityClass());
                    // Only the id is passed, and the word is captured as final so the listener
                    // sees this item's word.
                    startActivity(intent.putExtra(ActivityRegistry.EXTRA_WORD_ID, word.id));
                }
            });
            list.addView(item);
        }
    }
}
