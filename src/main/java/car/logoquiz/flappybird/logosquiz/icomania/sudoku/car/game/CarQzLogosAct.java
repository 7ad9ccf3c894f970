/*
 * Game's own subclass of LogosActivity, adding no behavior.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import quiz.engine.core.logo.game.ui.LogosActivity;

public class CarQzLogosAct extends LogosActivity {
}
