/*
 * Game's own subclass of StagesActivity, adding no behavior.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import quiz.engine.core.logo.game.ui.StagesActivity;

public class CarQzStagesActivity extends StagesActivity {
}
