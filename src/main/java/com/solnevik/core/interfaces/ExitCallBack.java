/*
 * Receives the exit screen's result: leave the game or keep playing.
 */
package com.solnevik.core.interfaces;

/**
 * 退出界面的两个按钮：退出游戏、继续游戏
 */
public interface ExitCallBack {
    void onExitGame();

    void onContinueGame();
}
