/*
 * Game's own subclass of MainActivity, adding no behavior.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import quiz.engine.core.logo.game.ui.MainActivity;

public class CarQzMainActivity extends MainActivity {
}
