package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import quiz.engine.core.logo.game.ui.StagesActivity;

/**
 * The stages screen of this game: the engine's, laid out by CarQzGameConfig.
 */
public class CarQzStagesActivity extends StagesActivity {
}
