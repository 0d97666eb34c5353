/*
 * Covers both wallets reached from the person tab. The points wallet test checks balance, history
 * and the rules page. The money wallet tests check trade rows and a refused withdrawal's reason, a
 * top-up that ends unpaid, and a withdrawal that lowers 30.00 to 10.00. They also check the
 * refusals for mismatched accounts, too large an amount, a wrong password and a balance under 10,
 * and the setting of a missing pay password with an SMS code. Two tests edit seed data through
 * standIn before logging in, so the app loads the changed values. Helpers open the wallets, read
 * the balance, fill the withdrawal form with its password dialog, and tap while idling the looper.
 */
package com.pritedor.teacher.ui.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.fragment.PersonFragment;
import com.pritedor.teacher.ui.ChangeZFPwdActivity;
import com.pritedor.teacher.ui.MainActivity;
import com.pritedor.teacher.ui.base.RegisterAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.pritedor.teacher.ui.person.PersonTest.row;
import static com.pritedor.teacher.ui.person.PersonTest.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points wallet and the money wallet (trades, top-up, withdrawal, pay password). */
public class WalletTest extends AppTest {

    @Test
    public void pointsWalletShowsBalanceHistoryAndRules() {
        MainActivity main = startLoggedIn();
        personTab(main).findViewById(R.id.tv_fragment_person_tj_teacher_jf).performClick();
        MyWalletActivity wallet = until(main, MyWalletActivity.class);
        RecyclerView rv = wallet.findViewById(R.id.rv_my_wallet_pay);
        waitFor(() -> row(rv, "发布班级动态") != null);
        // The points balance is 120; the history rows carry signed amounts such as +10 and -5.
        assertEquals("120", balance(wallet));
        assertTrue(text(row(rv, "发布班级动态")).contains("+10"));
        assertTrue(text(row(rv, "兑换好习惯贴纸")).contains("-5"));

        wallet.findViewById(R.id.tv_right).performClick();
        RegisterAgreementActivity rules = until(wallet, RegisterAgreementActivity.class);
        WebView web = rules.findViewById(R.id.wv_register_agreement);
        // The rules page hands its HTML to loadDataWithBaseURL, and the WebView shadow records
        // that last call. The test waits for the call, then searches its data.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每日点评得5个习惯币"));
        assertTrue(text(rules).contains("习惯币获取规则"));
    }

    @Test
    public void moneyWalletListsTradesAndTheirDetail() {
        MyWalletActivity2 wallet = moneyWallet();
        RecyclerView rv = wallet.findViewById(R.id.rv_my_wallet_pay);
        waitFor(() -> row(rv, "提现到支付宝") != null);
        assertTrue(text(wallet).contains("王老师"));
        assertTrue(text(row(rv, "优秀教师奖励")).contains("+50.00"));
        View refused = row(rv, "提现到支付宝");
        assertTrue(text(refused).contains("-10.00"));
        assertTrue(text(refused).contains("未通过"));

        refused.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the refused row shows a dialog fragment, found by its tag after idling, that
        // gives the refusal reason.
        DialogFragment detail = (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("PayoutResultDialogFragment");
        assertTrue(text(detail.getDialog()).contains("未通过：支付宝账号与实名信息不符"));
    }

    @Test
    public void topUpEndsUnpaid() {
        MyWalletActivity2 wallet = moneyWallet();
        tap(wallet.findViewById(R.id.img_my_wallet_pay_in));
        PayInActivity payIn = until(wallet, PayInActivity.class);
        payIn.findViewById(R.id.btn_pay_in_confirm).performClick();
        // An empty amount is caught at once with a toast, before any dialog opens.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) payIn.findViewById(R.id.et_pay_in_money)).setText("20");
        payIn.findViewById(R.id.btn_pay_in_confirm).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment choose = (DialogFragment) payIn.getSupportFragmentManager().findFragmentByTag("takpartDialogFragment");
        assertTrue(text(choose.getDialog()).contains("20.00元"));
        choose.getDialog().findViewById(R.id.btn_dialog_takpart_confirm).performClick();
        // The payment does not complete, so the flow ends with 支付未完成 and the top-up screen stays
        // open.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payIn.isFinishing());
    }

    @Test
    public void withdrawalReloadsWallet() {
        MyWalletActivity2 wallet = moneyWallet();
        tap(wallet.findViewById(R.id.img_my_wallet_pay_out));
        PayOutActivity payOut = until(wallet, PayOutActivity.class);
        assertTrue(text(payOut).contains("可提现金额30.00元"));
        withdraw(payOut, "20", "wang_wx", "123456");
        waitFor(() -> "提现申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(payOut.isFinishing());
        // Withdrawing 20 of the 30.00 available leaves 10.00. The wallet reloads after the pay-out
        // screen finishes, and a pending row marked 审核中 shows the new withdrawal.
        waitFor(() -> "10.00".equals(balance(wallet)));
        RecyclerView rv = wallet.findViewById(R.id.rv_my_wallet_pay);
        waitFor(() -> row(rv, "审核中") != null);
        assertTrue(text(row(rv, "审核中")).contains("提现到微信"));
        assertTrue(text(row(rv, "审核中")).contains("-20.00"));
    }

    @Test
    public void withdrawalOverBalanceOrWithWrongPasswordIsRefused() {
        MyWalletActivity2 wallet = moneyWallet();
        tap(wallet.findViewById(R.id.img_my_wallet_pay_out));
        PayOutActivity payOut = until(wallet, PayOutActivity.class);
        ((EditText) payOut.findViewById(R.id.et_pay_out_money_num)).setText("20");
        ((EditText) payOut.findViewById(R.id.et_pay_out_account)).setText("wang_wx");
        ((EditText) payOut.findViewById(R.id.et_pay_out_account_again)).setText("wang_w");
        tap(payOut.findViewById(R.id.btn_pay_out_confirm));
        // Accounts that differ by one letter are caught before the password dialog, so no dialog
        // is answered here.
        assertEquals("两次输入的账号不一致", ShadowToast.getTextOfLatestToast());

        // 50 is more than the 30.00 available and is refused. The next try, 20 with password
        // 111111, is refused for the password. Neither changes the balance.
        withdraw(payOut, "50", "wang_wx", "123456");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        withdraw(payOut, "20", "wang_wx", "111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payOut.isFinishing());
        assertEquals("30.00", balance(wallet));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void smallBalanceCannotBeWithdrawn() throws Exception {
        for (Map<String, Object> u : (List<Map<String, Object>>) standIn("table", "users")) {
            if ("1".equals(u.get("USER_ID"))) {
                // 9.50 is under the 10 the toast names, so tapping pay-out only gives the toast.
                u.put("USER_MONEY", "9.50");
            }
        }
        MyWalletActivity2 wallet = moneyWallet();
        // moneyWallet waits only for any balance other than 0.00, so this wait makes sure the
        // edited value is the one shown.
        waitFor(() -> "9.50".equals(balance(wallet)));
        tap(wallet.findViewById(R.id.img_my_wallet_pay_out));
        assertEquals("金额超过10元可提现", ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void payPasswordIsSetWithSmsCode() throws Exception {
        ((Map<String, Object>) standIn("obj", "payPasswords")).remove("1");
        MyWalletActivity2 wallet = moneyWallet();
        waitFor(() -> wallet.getSupportFragmentManager().findFragmentByTag("setPayPwd") != null);
        Dialog ask = ((DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("setPayPwd")).getDialog();
        assertTrue(text(ask).contains("您还没有设置支付密码"));
        ask.findViewById(R.id.tv_dialog_common_confirm).performClick();
        ChangeZFPwdActivity change = until(wallet, ChangeZFPwdActivity.class);

        EditText pwd = change.findViewById(R.id.et_change_zf_pwd);
        EditText again = change.findViewById(R.id.et_change_zf_pwd_again);
        pwd.setText("654321");
        again.setText("654320");
        change.findViewById(R.id.btn_change_zf_pwd_confirm).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        again.setText("654321");
        change.findViewById(R.id.btn_change_zf_pwd_confirm).performClick();
        Dialog sms = ShadowDialog.getLatestDialog();
        assertTrue(text(sms).contains("短信验证码将发送至138****0001"));
        sms.findViewById(R.id.tv_get_check_code).performClick();
        // StubServer keeps the last code sent to each phone. Once that code is non-null the send
        // is done, and the same code is typed in below to pass.
        waitFor(() -> StubServer.lastCode("13800000001") != null);
        EditText code = sms.findViewById(R.id.et_check_code);
        // 000000 is expected to be wrong, which gives the 验证码错误 toast.
        code.setText("000000");
        sms.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(StubServer.lastCode("13800000001"));
        sms.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "支付密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.isFinishing());
        assertFalse(sms.isShowing());
    }

    /** The person tab's own views (the class tab has views with the same ids). */
    private static View personTab(MainActivity main) {
        main.findViewById(R.id.rb_main_person).performClick();
        View person = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                person = f.getView();
            }
        }
        // person is reassigned in the loop, so it is copied into a variable the lambda can
        // capture, since Java lambdas capture only effectively final locals.
        View page = person;
        waitFor(() -> text(page).contains("王老师"));
        return person;
    }

    /** The money wallet from the person tab, once its balance has come. */
    private static MyWalletActivity2 moneyWallet() {
        MainActivity main = startLoggedIn();
        tap(personTab(main).findViewById(R.id.tv_my_wallet));
        MyWalletActivity2 wallet = until(main, MyWalletActivity2.class);
        // The balance reads 0.00 until it loads, so any other value marks the load as done. A real
        // balance of 0.00 would never satisfy this wait.
        waitFor(() -> !"0.00".equals(balance(wallet)));
        return wallet;
    }

    private static String balance(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.tv_my_wallet_text_noney)).getText().toString();
    }

    /** Fills the withdrawal form (same account twice), confirms and answers the pay password. */
    private static void withdraw(PayOutActivity payOut, String money, String account, String password) {
        ((EditText) payOut.findViewById(R.id.et_pay_out_money_num)).setText(money);
        ((EditText) payOut.findViewById(R.id.et_pay_out_account)).setText(account);
        ((EditText) payOut.findViewById(R.id.et_pay_out_account_again)).setText(account);
        tap(payOut.findViewById(R.id.btn_pay_out_confirm));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(ask).contains("请输入支付密码"));
        // The password dialog's field is found by a depth-first search of its decor view.
        editText(ask.getWindow().getDecorView()).setText(password);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Clicks and lets the main looper run: a Butterknife click is shut out until a posted runnable
     * opens clicks again, for every later test as well.
     */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first, returning the first EditText in child order, or null when the subtree
     * has none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        // The instanceof test in the loop condition ends the search at views that are not groups,
        // so they return null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
