/*
 * Game's own subclass of AppHelper, with no members.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.support;

import lib.app.meta.AppHelper;

public class CarQzAppHelper extends AppHelper {
}
