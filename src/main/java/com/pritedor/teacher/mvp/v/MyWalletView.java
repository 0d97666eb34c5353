/*
 * View callbacks delivering a list of MyWalletBean entries, or a failure message.
 */
package com.pritedor.teacher.mvp.v;

import com.pritedor.teacher.bean.MyWalletBean;

import java.util.List;

public interface MyWalletView {
    void onGetMyWallet(List<MyWalletBean> walletList);
    void onFail(String msg);
}
