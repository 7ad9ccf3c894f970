/*
 * Game's own subclass of AppInfo, with no members.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.config;

import com.mimetra.info.AppInfo;

public class GameAppInfo extends AppInfo {
}
