// Stand-in for the sign-in and billing UI's listener (com.f1yx.game, another maker's SDK).
package com.f1yx.game;

import com.f1yx.game.bean.ExternalBean;

public interface GameUIListener {
    void loginSuccess(ExternalBean externalBean);

    void loginFail(String msg);

    void paySuccess(int i);

    void setRoleInfoSuccess();

    void logout();
}
