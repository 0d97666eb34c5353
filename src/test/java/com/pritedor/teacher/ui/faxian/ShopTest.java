/*
 * Drives the habit shop end to end: the goods and top-up tabs, a goods detail with its price sum,
 * paying an order from the wallet or leaving it unpaid, the order lists with an order's receipt,
 * and the address book. Each test reaches its screen through a chain of helpers, with openShop
 * under openGoods, openOrders and openAddresses. Each helper taps a visible text, takes the screen
 * that opened and waits until that screen shows its data. next keeps the controller of a started
 * screen so that backTo can later bring the covered list forward again. secondAddress adds a row
 * to the list returned by FaxianTest.table("addresses"), so it must run before any screen loads
 * addresses.
 */
package com.pritedor.teacher.ui.faxian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.teacher.AppTest;
import com.pritedor.teacher.R;
import com.pritedor.teacher.ui.AddressListActivity;
import com.pritedor.teacher.ui.JiangPinAddressActivity;
import com.pritedor.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.pritedor.teacher.ui.faxian.FaxianTest.row;
import static com.pritedor.teacher.ui.faxian.FaxianTest.shows;
import static com.pritedor.teacher.ui.faxian.FaxianTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTest {
    private static final String CUP = "儿童保温水杯";
    private static final String STICKERS = "好习惯贴纸套装";
    /**
     * The teacher's default address as the detail and order screens print it: name and phone
     * separated by two spaces, then province, city, area and street on the next line.
     */
    private static final String HOME = "王芳  13800000001\n浙江省杭州市西湖区文三路100号阳光幼儿园";

    /**
     * The goods tab shows first. Choosing the mall button replaces the goods with top-up items, so
     * the cup is no longer listed.
     */
    @Test
    public void shopShowsGoodsAndTopUps() {
        ShopActivity shop = openShop();
        assertTrue(text(shop).contains(CUP) && text(shop).contains("可用100习惯币"));
        shop.findViewById(R.id.rb_shop_mall).performClick();
        waitFor(() -> shows(shop, "10元话费") && text(shop).contains("1元话费体验"));
        assertFalse(text(shop).contains(CUP));
    }

    @Test
    public void goodsDetailShowsPriceCoinsAndAddress() {
        ShopDetailActivity detail = openGoods(CUP);
        String seen = text(detail);
        // The paid sum is the price minus the coin credit plus freight: 39.90 − 1.20 + 6.00 =
        // 44.70.
        assertTrue(seen, seen.contains("￥39.90    已售：12") && seen.contains("可用120习惯币抵扣￥1.20    运费：￥6.00"));
        assertTrue(seen, seen.contains("实付：￥44.70") && seen.contains(HOME));
    }

    /** A wrong pay password leaves the order unpaid and the password box open; the right one pays it. */
    @Test
    public void orderPaidWithThePayPassword() {
        ShopDetailActivity detail = openGoods(STICKERS);
        detail.findViewById(R.id.btn_shop_detail_buy).performClick();
        Dialog takpart = shown(detail, "takpart");
        // The coins cover the whole price of the stickers, so the order dialog shows 0.00, and the
        // paid order later reads a credit of 100 coins with ￥0.00 paid.
        assertTrue(text(takpart).contains("0.00元"));
        EditText pwd = payFromWallet(detail).findViewById(R.id.pet_pwd);
        // Only the text is set and no button is pressed afterwards, so entering the digits is what
        // submits the password.
        pwd.setText("111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong password the password dialog is still showing, so the correct one is
        // typed into the same box.
        assertTrue(shown(detail, "payCode").isShowing());
        pwd.setText("123456");
        OrderDetailActivity order = until(detail, OrderDetailActivity.class);
        waitFor(() -> shows(order, "待发货") && text(order).contains("习惯币抵扣：100\n实付：￥0.00"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(text(order).contains(STICKERS) && text(order).contains(HOME));
    }

    @Test
    public void alipayAnswersUnpaid() {
        ShopDetailActivity detail = openGoods(STICKERS);
        detail.findViewById(R.id.btn_shop_detail_buy).performClick();
        Dialog takpart = shown(detail, "takpart");
        // Confirming without tapping the wallet icon pays the other way. The dialog closes, the
        // answer is a not-completed toast, and no order screen follows.
        takpart.findViewById(R.id.btn_dialog_takpart_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(takpart.isShowing());
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void phoneTopUpOrder() {
        ShopActivity shop = openShop();
        shop.findViewById(R.id.rb_shop_mall).performClick();
        waitFor(() -> shows(shop, "10元话费"));
        tap(shop.getWindow().getDecorView(), "10元话费");
        PhoneChargeConfirmOrderActivity charge = until(shop, PhoneChargeConfirmOrderActivity.class);
        // The ￥10 top-up costs ￥9.00, and the order created from it shows the same sum along with
        // the number that was typed.
        waitFor(() -> shows(charge, "实付：￥9.00"));
        ((EditText) charge.findViewById(R.id.et_phone_charge_phone)).setText("13912345678");
        charge.findViewById(R.id.btn_phone_charge_submit).performClick();
        ((EditText) payFromWallet(charge).findViewById(R.id.pet_pwd)).setText("123456");
        OrderDetailActivity order = until(charge, OrderDetailActivity.class);
        waitFor(() -> shows(order, "充值号码：13912345678") && text(order).contains("实付：￥9.00"));
    }

    /** Goods and top-up orders on two tabs; a finished order can be deleted from the list. */
    @Test
    public void orderListByKind() {
        OrderListActivity list = openOrders();
        assertTrue(text(list).contains("已发货") && text(list).contains("已完成"));
        RecyclerView rv = list.findViewById(R.id.rv_order_list);
        // The stickers order is the finished one, and its action slot reads as a delete button.
        TextView delete = row(rv, STICKERS).findViewById(R.id.order_sh);
        assertEquals("删除订单", delete.getText().toString());
        delete.performClick();
        waitFor(() -> !shows(list, STICKERS));
        // Deleting the stickers order leaves the other goods order in place.
        assertTrue(text(list).contains(CUP));
        list.findViewById(R.id.rb_order_list_charge).performClick();
        // The charge tab lists only top-up orders, so the cup disappears from the list.
        waitFor(() -> shows(list, "10元话费") && text(list).contains("充值成功"));
        assertFalse(text(list).contains(CUP));
    }

    @Test
    public void orderDetailConfirmsReceipt() {
        OrderListActivity list = openOrders();
        tap(list.getWindow().getDecorView(), CUP);
        OrderDetailActivity order = until(list, OrderDetailActivity.class);
        waitFor(() -> shows(order, "快递：顺丰速运 SF1234567890"));
        assertTrue(text(order).contains("已发货\n") && text(order).contains(HOME));
        // After the tap the status moves from shipped to finished, and no confirm-receipt text
        // remains on the screen.
        order.findViewById(R.id.btn_order_detail_confirm).performClick();
        waitFor(() -> shows(order, "已完成\n"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertFalse(text(order).contains("确认收货"));
    }

    /** A missing field is named before anything is sent; a full address joins the list. */
    @Test
    public void addAnAddress() {
        ActivityController<AddressListActivity> list = openAddresses();
        tap(list.get().getWindow().getDecorView(), "新增");
        JiangPinAddressActivity edit = next(JiangPinAddressActivity.class).get();
        ((EditText) edit.findViewById(R.id.et_address_phone)).setText("13900000000");
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("长安街1号");
        // Phone and street are filled but the name is not, so the first save asks for the name.
        // The second save asks for the area, and nothing closes until both are set.
        edit.findViewById(R.id.btn_address_save).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_address_name)).setText("李华");
        edit.findViewById(R.id.btn_address_save).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.tv_address_area).performClick();
        // The area picker opens one dialog after another, for province, then city, then area, and
        // each is the latest dialog. Province and city are both 北京市 here. Each dialog is laid out
        // before the tap so its entries can be found by text.
        for (String place : new String[]{"北京市", "北京市", "东城区"}) {
            Dialog pick = ShadowDialog.getLatestDialog();
            layout(pick.getWindow().getDecorView());
            tap(pick.getWindow().getDecorView(), place);
        }
        assertTrue(text(edit).contains("北京市北京市东城区"));
        edit.findViewById(R.id.btn_address_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The list was built by its own controller and sat stopped behind the editor, so it is
        // driven back to resumed before its rows are checked.
        backTo(list);
        waitFor(() -> shows(list.get(), "李华 - 13900000000") && text(list.get()).contains("北京市北京市东城区"));
    }

    @Test
    public void editAnAddress() {
        ActivityController<AddressListActivity> list = openAddresses();
        tap(list.get().getWindow().getDecorView(), "编辑");
        JiangPinAddressActivity edit = next(JiangPinAddressActivity.class).get();
        // The editor opens filled with the default address, so only the name needs to change.
        assertTrue(text(edit).contains("浙江省杭州市西湖区"));
        ((EditText) edit.findViewById(R.id.et_address_name)).setText("王芳芳");
        edit.findViewById(R.id.btn_address_save).performClick();
        waitFor(edit::isFinishing);
        backTo(list);
        waitFor(() -> shows(list.get(), "王芳芳 - 13800000001"));
    }

    @Test
    public void setTheDefaultAddress() throws Exception {
        secondAddress();
        ActivityController<AddressListActivity> list = openAddresses();
        RecyclerView rv = list.get().findViewById(R.id.rv_address_list);
        waitFor(() -> shows(list.get(), "李华 - 13900000000"));
        // The added address is not the default, so 王芳 heads the list until tv_moren is tapped on
        // 李华's row. After that, row 0 holds 李华.
        assertTrue(text(rv.getChildAt(0)).contains("王芳"));
        row(rv, "李华").findViewById(R.id.tv_moren).performClick();
        waitFor(() -> shows(list.get(), "李华") && text(rv.getChildAt(0)).contains("李华"));
        assertEquals("已设为默认地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAnAddress() throws Exception {
        secondAddress();
        ActivityController<AddressListActivity> list = openAddresses();
        waitFor(() -> shows(list.get(), "李华 - 13900000000"));
        row(list.get().findViewById(R.id.rv_address_list), "李华").findViewById(R.id.tv_delete).performClick();
        waitFor(() -> !shows(list.get(), "李华"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(text(list.get()).contains("王芳 - 13800000001"));
    }

    /** The address tapped in the list is the one the order goes to. */
    @Test
    public void pickTheOrdersAddress() throws Exception {
        secondAddress();
        ShopDetailActivity detail = openGoods(CUP);
        detail.findViewById(R.id.tv_shop_detail_address).performClick();
        // The detail starts the list for a result. Building the list from that same intent lets a
        // tapped row finish it with a result.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, asked.intent).setup().get();
        waitFor(() -> shows(list, "李华 - 13900000000"));
        tap(list.getWindow().getDecorView(), "李华 - 13900000000");
        assertTrue(list.isFinishing());
        // The result is delivered by hand: the list's result code and intent are passed to the
        // detail.
        shadowOf(detail).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The order's address now shows the tapped row, with the street joined after province,
        // city and area.
        assertTrue(text(detail).contains("李华  13900000000\n北京市北京市东城区长安街1号"));
    }

    /** A second address of the teacher's, not the default one. */
    private static void secondAddress() throws Exception {
        // A copy of the first address row, so that every column of the seed row is present. The
        // array then overrides eleven of those columns.
        Map<String, Object> a = new LinkedHashMap<>(FaxianTest.table("addresses").get(0));
        String[] v = {"USER_ADDRESS_ID", "2", "USER_NAME", "李华", "USER_PHONE", "13900000000", "PROVINCE_ID", "110000",
                "CITY_ID", "110100", "AREA_ID", "110101", "PROVINCE", "北京市", "CITY", "北京市", "AREA", "东城区",
                "USER_ADDRESS_DETAIL", "长安街1号", "IS_DEFAUT", "0"};
        // The array holds key and value pairs, so the loop steps by 2 through its 22 strings. i =
        // 0 puts USER_ADDRESS_ID = 2, and i = 20 puts IS_DEFAUT = 0.
        for (int i = 0; i < v.length; i += 2) {
            a.put(v[i], v[i + 1]);
        }
        FaxianTest.table("addresses").add(a);
    }

    /**
     * Opens the shop from the discover grid and waits until the stickers show, so the goods are
     * loaded before any caller taps one.
     */
    private static ShopActivity openShop() {
        MainActivity main = FaxianTest.openDiscover();
        tap(main.findViewById(R.id.gv_faxian_type), "习惯商城");
        ShopActivity shop = until(main, ShopActivity.class);
        waitFor(() -> shows(shop, STICKERS));
        return shop;
    }

    /**
     * Waiting for the paid-sum label means the detail's price and address have loaded.
     */
    private static ShopDetailActivity openGoods(String name) {
        ShopActivity shop = openShop();
        tap(shop.getWindow().getDecorView(), name);
        ShopDetailActivity detail = until(shop, ShopDetailActivity.class);
        waitFor(() -> shows(detail, "实付："));
        return detail;
    }

    /**
     * Waits until the cup shows, so the goods orders are loaded.
     */
    private static OrderListActivity openOrders() {
        ShopActivity shop = openShop();
        tap(shop.getWindow().getDecorView(), "我的订单");
        OrderListActivity list = until(shop, OrderListActivity.class);
        waitFor(() -> shows(list, CUP));
        return list;
    }

    /** The address list, opened from the address of the cup's detail. */
    private static ActivityController<AddressListActivity> openAddresses() {
        ShopDetailActivity detail = openGoods(CUP);
        detail.findViewById(R.id.tv_shop_detail_address).performClick();
        // The address list is opened from the order's address and kept as a controller, so backTo
        // can resume it after an editor closes.
        ActivityController<AddressListActivity> list = next(AddressListActivity.class);
        waitFor(() -> shows(list.get(), "王芳 - 13800000001"));
        return list;
    }

    /** The screen the app started last, kept by its controller to bring it back later. */
    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is read
        // once. The assert fails at once if a different screen opened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through creation to resumed, and the controller is returned so
        // the caller can drive it later.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The screen under a finished one comes to the front again; it was stopped while covered. */
    private static void backTo(ActivityController<?> under) {
        // Runs the steps Android would take for a screen coming back from behind another: pause,
        // stop, restart and resume.
        under.pause().stop().restart().resume();
    }

    /** The dialog of the dialog fragment with the tag, once it shows. */
    private static Dialog shown(FragmentActivity a, String tag) {
        waitFor(() -> {
            // The wait goes on while the fragment is missing, its dialog has not been made yet, or
            // the dialog is hidden.
            DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        // The fragment is looked up again because the wait only yields a boolean.
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        // Lays out the dialog's views before the caller reads text from them or taps them.
        layout(d.getWindow().getDecorView());
        return d;
    }

    /** Chooses the wallet for the order just placed; answers the pay password dialog. */
    private static Dialog payFromWallet(FragmentActivity a) {
        Dialog takpart = shown(a, "takpart");
        // The wallet icon chooses the payment. Confirm then opens the password dialog, which is
        // tagged payCode.
        takpart.findViewById(R.id.iv_dialog_takpart_pay_qb).performClick();
        ShadowLooper.idleMainLooper(); // butterknife takes the next tap once the looper has run
        takpart.findViewById(R.id.btn_dialog_takpart_confirm).performClick();
        return shown(a, "payCode");
    }
}
