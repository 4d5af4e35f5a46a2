/*
 * Checks OrderInfo's JSON round trip. Fields set through setOrderId, setAmount, setPayType and
 * setPayTypeName must come back out of Create through getOrderId, getOrderAmount, getPayWay and
 * getPayWayName.
 */
package cn.uc.gamesdk.info;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class OrderInfoTest {
	@Test
	public void jsonRoundTripsTheFieldsTheDeprecatedAccessorsSet() {
		OrderInfo order = new OrderInfo();
		order.setOrderId("mf1");
		// 6.5 is exact in a float, so the later comparison with delta 0 holds.
		order.setAmount(6.5f);
		order.setPayType(3);
		order.setPayTypeName("card");

		OrderInfo copy = OrderInfo.Create(order.getJsonObject());
		assertEquals("mf1", copy.getOrderId());
		assertEquals(6.5f, copy.getOrderAmount(), 0);
		assertEquals(3, copy.getPayWay());
		assertEquals("card", copy.getPayWayName());
	}

	@Test
	public void wrongTypedKeyLeavesItAndLaterFieldsAtDefaults() throws Exception {
		// payWay holds a string here. The test expects the keys read before it to keep their
		// values, while payWay and payWayName stay at 0 and "".
		OrderInfo order = OrderInfo.Create(new JSONObject("{\"orderAmount\":2.5,\"orderId\":\"mf1\",\"payWay\":\"x\",\"payWayName\":\"card\"}"));
		assertEquals(2.5f, order.getOrderAmount(), 0);
		assertEquals("mf1", order.getOrderId());
		assertEquals(0, order.getPayWay());
		assertEquals("", order.getPayWayName());
	}
}
