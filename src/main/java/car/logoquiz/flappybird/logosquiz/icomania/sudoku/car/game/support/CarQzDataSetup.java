/*
 * Opens the words database ahead of its first use; the returned handle is dropped, since only the
 * side effect of opening matters.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.support;

import android.content.Context;

import quiz.engine.core.logo.game.config.GameConfig;

public class CarQzDataSetup {
    /** Opens the words database, so that it is created or upgraded now. */
    public static void setup(Context context) {
        GameConfig.getInstance().getDatabase(context).getWritableDatabase();
    }
}
