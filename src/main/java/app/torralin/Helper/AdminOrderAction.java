package app.torralin.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions an admin may take on an order in its current status. The codes are the ones
 * AdminOrderDetailActivity handles: 1 upload the payment slip, 2 change the status, 3 add the
 * tracking code, 4 edit the order's products and fees.
 */
public class AdminOrderAction {

    public static final int UPDATE_PAYMENT = 1;
    public static final int CHANGE_STATUS = 2;
    public static final int PUSH_TRACKING_CODE = 3;
    public static final int EDIT_ORDER = 4;

    private final List<Integer> actions = new ArrayList<>();

    /**
     * An unpaid order ("pending", "on-hold") can take a slip and be edited; a "processing" one
     * can get its tracking code; any order can change status.
     */
    public AdminOrderAction(String status) {
        if ("pending".equals(status) || "on-hold".equals(status)) {
            actions.add(UPDATE_PAYMENT);
            actions.add(EDIT_ORDER);
        } else if ("processing".equals(status)) {
            actions.add(PUSH_TRACKING_CODE);
        }
        actions.add(CHANGE_STATUS);
    }

    public List<Integer> getActions() {
        return actions;
    }

    public static String getActionName(int action) {
        switch (action) {
            case UPDATE_PAYMENT:
                return "แจ้งชำระเงิน";
            case CHANGE_STATUS:
                return "เปลี่ยนสถานะ";
            case PUSH_TRACKING_CODE:
                return "ใส่เลขพัสดุ";
            case EDIT_ORDER:
                return "แก้ไขคำสั่งซื้อ";
            default:
                return "";
        }
    }
}
