/*
 * Home screen with three buttons. Play opens the stages list. Options shows a dialog whose reset
 * button asks for confirmation before wiping progress. Store shows the coin balance and a button
 * that opens the free-coins screen. Layouts come from GameConfig, but the button ids are fixed R
 * ids that every configured layout has to contain.
 */
package quiz.engine.core.logo.game.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import quiz.engine.core.logo.game.ActivityRegistry;
import quiz.engine.core.logo.game.R;
import quiz.engine.core.logo.game.config.GameConfig;
import veldetec.icon.pop.quiz.common.view.OldFreeCoinsDialog;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GameConfig.getInstance().getMainLayout());
        findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ActivityRegistry.getInstance().getStagesActivityClass()));
            }
        });
        findViewById(R.id.btn_options).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptions();
            }
        });
        findViewById(R.id.btn_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume so a balance changed on another screen is shown on return.
        GameConfig.getInstance().showCoins(getWindow().getDecorView());
    }

    /**
     * Builds a titleless dialog; requestWindowFeature has to run before setContentView or the
     * window rejects it.
     */
    private Dialog createDialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    private void showOptions() {
        final Dialog dialog = createDialog(GameConfig.getInstance().getOptionsDialogLayout());
        dialog.findViewById(R.id.btn_reset_progress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the alert, leaving the options dialog open and progress
                // untouched.
                new AlertDialog.Builder(MainActivity.this).setMessage(R.string.reset_progress_confirm)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                // Progress is reset before the options dialog is dismissed, and
                                // only after OK.
                                GameConfig.getInstance().createWordsDb(MainActivity.this).resetProgress();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null).show();
            }
        });
        dialog.show();
    }

    private void showStore() {
        final Dialog dialog = createDialog(GameConfig.getInstance().getStoreDialogLayout());
        // The balance is drawn once when the store opens and is not updated while it stays open.
        GameConfig.getInstance().showCoins(dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.btn_free_coins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store is dismissed before the free-coins screen starts, so it is not left
                // behind on return.
                dialog.dismiss();
                // Started for a result with request code 1.
                startActivityForResult(new Intent(MainActivity.this, OldFreeCoinsDialog.class), 1);
            }
        });
        dialog.show();
    }
}
