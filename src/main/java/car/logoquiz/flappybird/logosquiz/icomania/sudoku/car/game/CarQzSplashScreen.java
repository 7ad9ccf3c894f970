/*
 * Shows the base splash for a duration of 800, then opens CarQzMainActivity and finishes itself so
 * the splash is not left on the back stack.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import android.content.Intent;

import lib.app.ui.BaseSplashScreen;

public class CarQzSplashScreen extends BaseSplashScreen {
    @Override
    protected long getSplashDuration() {
        return 800;
    }

    @Override
    protected void onSplashFinished() {
        Intent intent = new Intent();
        intent.setClass(this, CarQzMainActivity.class);
        startActivity(intent);
        finish();
    }
}
