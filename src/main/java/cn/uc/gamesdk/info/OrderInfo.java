/*
 * Holds one payment order's id, amount in yuan, pay-way code and pay-way name, each defaulting to
 * empty or zero, and converts them to and from org.json objects. getJsonObject writes the four
 * fields under the keys orderId, orderAmount, payWay and payWayName, and the static Create reads
 * the same keys back, so the two round-trip an order. The deprecated accessors read and write the
 * same fields as their replacements, so either name sees the other's writes.
 */
package cn.uc.gamesdk.info;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单信息
 */
public class OrderInfo implements Serializable {
	private static final long serialVersionUID = 4600708995969626505L;
	private String orderId = "";
	private float orderAmount = 0.0f;
	private String payWayName = "";
	private int payWay = 0;

	public String getPayWayName() {
		return payWayName;
	}

	public void setPayWayName(String payWayName) {
		this.payWayName = payWayName;
	}

	public int getPayWay() {
		return payWay;
	}

	public void setPayWay(int payWay) {
		this.payWay = payWay;
	}

	/**
	 * @deprecated 由{@link #getPayWay()} 代替
	 */
	@Deprecated
	public int getPayType() {
		return payWay;
	}

	/**
	 * @deprecated 由{@link #setPayWay(int)} 代替
	 */
	@Deprecated
	public void setPayType(int payWay) {
		this.payWay = payWay;
	}

	/**
	 * @deprecated 由{@link #getPayWayName()} 代替
	 */
	@Deprecated
	public String getPayTypeName() {
		return payWayName;
	}

	/**
	 * @deprecated 由{@link #setPayWayName(String)} 代替
	 */
	@Deprecated
	public void setPayTypeName(String payWayName) {
		this.payWayName = payWayName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * @deprecated 由{@link #getOrderAmount()} 代替
	 */
	@Deprecated
	public float getAmount() {
		return orderAmount;
	}

	/**
	 * @deprecated 由{@link #setOrderAmount(float)} 方法代替
	 */
	@Deprecated
	public void setAmount(float orderAmount) {
		this.orderAmount = orderAmount;
	}

	/**
	 * 获取订单总金额，单位元
	 * 
	 * @return 订单总金额
	 */
	public float getOrderAmount() {
		return orderAmount;
	}

	/**
	 * 设置订单总金额，单位元
	 * 
	 * @param orderAmount
	 *            订单总金额
	 */
	public void setOrderAmount(float orderAmount) {
		this.orderAmount = orderAmount;
	}

	/**
	 * The float amount is widened to double when stored, so 0.1f is written as
	 * 0.10000000149011612. If a put throws, the exception is only printed and the object is
	 * returned holding just the keys added before the failure.
	 */
	public JSONObject getJsonObject() {
		JSONObject orderObject = new JSONObject();
		try {
			orderObject.put("orderId", orderId);
			orderObject.put("orderAmount", orderAmount);
			orderObject.put("payWay", payWay);
			orderObject.put("payWayName", payWayName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orderObject;
	}

	/**
	 * 由JSONObject创建OrderInfo对象
	 */
	public static OrderInfo Create(JSONObject obj) {
		OrderInfo orderInfo = new OrderInfo();
		float orderAmount = 0.0f;
		String orderId = "";
		int payWay = 0;
		String payWayName = "";
		try {
			// Missing keys keep their defaults, but a present value that cannot be converted
			// throws, which skips every key after it in this order; for example, an unreadable
			// orderAmount leaves all four fields at their defaults.
			orderAmount = (float) (obj.has("orderAmount") ? obj
					.getDouble("orderAmount") : 0);
			orderId = obj.has("orderId") ? obj.getString("orderId") : "";
			payWay = obj.has("payWay") ? obj.getInt("payWay") : 0;
			payWayName = obj.has("payWayName") ? obj.getString("payWayName")
					: "";

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Applying the values after the try means a failed parse still yields an object rather
		// than null.
		orderInfo.setOrderAmount(orderAmount);
		orderInfo.setOrderId(orderId);
		orderInfo.setPayWay(payWay);
		orderInfo.setPayWayName(payWayName);

		return orderInfo;
	}
}
