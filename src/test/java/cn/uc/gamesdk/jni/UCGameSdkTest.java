/*
 * Drives the static UCGameSdk entry points under Robolectric against the Matrix stub, which
 * answers each screen with what setAnswer set for its function code. Each test reads two effects:
 * the intent queued on the SGLM activity as started, and the last line a listener logged. That
 * line holds exactly the code and text sent to native code.
 */
package cn.uc.gamesdk.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.uc.gamesdk.info.OrderInfo;

import com.mf.sglm._360.SGLM;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class UCGameSdkTest {
	/**
	 * Holds the three keys a working payment uses here; with only iport, as in the bad custom info
	 * test, pay reports -2 and opens no screen.
	 */
	private static final String CUSTOM_INFO = "{\"notifyURL\":\"http://localhost/notify\",\"iport\":\"s1\",\"pfUID\":\"u1\"}";

	private SGLM activity;

	@Before
	public void setUp() {
		// Sets the activity up fully, so screens the SDK opens can be read off its shadow.
		activity = Robolectric.setupActivity(SGLM.class);
	}

	/** What reached the listener last, as it logs it, or null for nothing. */
	private static String reported(String listener) {
		// Takes the newest entry, so earlier reports in the same test never hide a later one; the
		// text is the whole message, such as callback code=0, msg=.
		List<LogItem> logs = ShadowLog.getLogsForTag("JNI_" + listener);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	private Intent opened() {
		// Takes the next started intent off the queue, so each screen is seen once and null means
		// none was opened since the last call.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void pay() {
		// All arguments are fixed, so between calls only the Matrix answer for function code 1025
		// changes.
		UCGameSdk.pay(false, 6.0f, 1, "r1", "hero", "10", CUSTOM_INFO, "", "");
	}

	@Test
	public void initReportsZero() {
		UCGameSdk.initSDK(false, 0, 1, 2, 3, "s", false, false);
		assertEquals("callback code=0, msg=", reported("InitResultListener"));
	}

	@Test
	public void loginReportsCancelMissingTokenAndToken() {
		// errno -1 is expected to report -600, and errno 0 without data reports -200; only a token
		// under data.access_token reports 0.
		Matrix.setAnswer(257, "{\"errno\":-1}");
		UCGameSdk.login(false, "");
		// Matrix copies the request's extras onto the screen's intent, so function_code shows
		// which screen opened.
		assertEquals(257, opened().getIntExtra("function_code", 0));
		assertEquals("callback code=-600, msg=", reported("LoginResultListener"));

		Matrix.setAnswer(257, "{\"errno\":0}");
		UCGameSdk.login(false, "");
		assertEquals("callback code=-200, msg=", reported("LoginResultListener"));

		Matrix.setAnswer(257, "{\"errno\":0,\"data\":{\"access_token\":\"tok\"}}");
		UCGameSdk.login(false, "");
		assertEquals("callback code=0, msg=", reported("LoginResultListener"));
		// The token from the last answer is what getSid returns afterwards.
		assertEquals("tok", UCGameSdk.getSid());
	}

	@Test
	public void payWithBadCustomInfoReportsMinusTwoAndOpensNothing() {
		// The custom info has only iport, so pay is expected to report -2 without opening any
		// screen.
		UCGameSdk.pay(false, 6.0f, 1, "r1", "hero", "10", "{\"iport\":\"s1\"}", "", "");
		assertEquals("callback code=-2, msg=", reported("PayListener"));
		assertNull(opened());
	}

	@Test
	public void paySuccessReportsTheOrder() throws Exception {
		Matrix.setAnswer(1025, "{\"error_code\":0}");
		pay();
		Intent intent = opened();
		assertEquals(1025, intent.getIntExtra("function_code", 0));
		// The 6.0 passed to pay arrives as the text "600", a hundred times the amount.
		assertEquals("600", intent.getStringExtra("amount"));
		assertEquals("hero", intent.getStringExtra("product_name"));
		assertEquals("r1", intent.getStringExtra("app_user_id"));
		assertEquals("http://localhost/notify", intent.getStringExtra("notify_uri"));
		assertEquals("SGLM", intent.getStringExtra("app_name"));

		String msg = reported("PayListener");
		assertTrue(msg.startsWith("callback code=0, msg="));
		// The text after the prefix is the order's JSON, as PayListener sends it, so Create can
		// read it back.
		OrderInfo order = OrderInfo.Create(new JSONObject(msg.substring("callback code=0, msg=".length())));
		// The reported order id must match the app_order_id sent to the screen, and the amount
		// must be the 6.0 passed in, not the 600 on the intent.
		assertEquals(intent.getStringExtra("app_order_id"), order.getOrderId());
		assertEquals(6.0f, order.getOrderAmount(), 0);
	}

	@Test
	public void payErrorCodesMapToTheirResults() {
		// Each row pairs the payment screen's answer with the code the listener must report; an
		// empty answer, which Matrix gives when nothing is set, reports the same -2 as error_code
		// 1.
		String[][] answers = { { "", "-2" }, { "{\"error_code\":-2}", "-500" }, { "{\"error_code\":-1}", "-500" },
				{ "{\"error_code\":1}", "-2" }, { "{\"error_code\":4009911}", "-11" },
				{ "{\"error_code\":4010201}", "-11" } };
		for (String[] answer : answers) {
			Matrix.setAnswer(1025, answer[0]);
			pay();
			// The answer is the assertion message, so a failure names its row.
			assertEquals(answer[0], "callback code=" + answer[1] + ", msg=", reported("PayListener"));
		}
		// error_code 7 is in no row; pay is expected to report nothing for it, so the number of
		// PayListener log lines must not grow.
		int reports = ShadowLog.getLogsForTag("JNI_PayListener").size();
		Matrix.setAnswer(1025, "{\"error_code\":7}");
		pay();
		assertEquals(reports, ShadowLog.getLogsForTag("JNI_PayListener").size());
	}

	@Test
	public void submitExtendDataSendsRoleNameAndLevel() {
		// roleName is expected under the extra score and roleLevel under topnid, on the screen
		// with function code 516.
		UCGameSdk.submitExtendData("role", "{\"roleName\":\"hero\",\"roleLevel\":\"12\"}");
		Intent intent = opened();
		assertEquals(516, intent.getIntExtra("function_code", 0));
		assertEquals("hero", intent.getStringExtra("score"));
		assertEquals("12", intent.getStringExtra("topnid"));

		// Without roleLevel, no screen is opened.
		UCGameSdk.submitExtendData("role", "{\"roleName\":\"hero\"}");
		assertNull(opened());
	}

	@Test
	public void exitReportsStayOrLeave() {
		// which 0 reports -703 and Matrix.destroy is not called; which 1 reports -702 and destroy
		// is called, as seen in the Matrix stub's log.
		Matrix.setAnswer(2050, "{\"which\":0}");
		UCGameSdk.exitSDK();
		assertEquals(2050, opened().getIntExtra("function_code", 0));
		assertEquals("callback code=-703, msg=", reported("ExitListener"));
		assertTrue(ShadowLog.getLogsForTag("Matrix").stream().noneMatch(item -> item.msg.equals("destroy")));

		Matrix.setAnswer(2050, "{\"which\":1}");
		UCGameSdk.exitSDK();
		assertEquals("callback code=-702, msg=", reported("ExitListener"));
		assertTrue(ShadowLog.getLogsForTag("Matrix").stream().anyMatch(item -> item.msg.equals("destroy")));
	}

	@Test
	public void accountFloatButtonAndUcOnlyFeaturesReportZero() {
		// Uid and nick name are expected to be empty text.
		assertEquals("", UCGameSdk.getUid());
		assertEquals("", UCGameSdk.getNickName());
		// logout reports code 0 through InitResultListener.
		UCGameSdk.logout();
		assertEquals("callback code=0, msg=", reported("InitResultListener"));
		UCGameSdk.createFloatButton();
		UCGameSdk.uPointCharge();
		UCGameSdk.enterUserCenter();
		UCGameSdk.enterUI("");
		// Each of the four is expected to report code 0 with no text through its own listener.
		for (String listener : new String[] { "FloatMenuListener", "UPointChargeListener", "UserCenterListener", "EnterUIListener" }) {
			assertEquals(listener, "callback code=0, msg=", reported(listener));
		}
	}

	@Test
	public void settingsOnlyLog() {
		UCGameSdk.setLogLevel(UCGameSdk.LOGLEVEL_DEBUG);
		UCGameSdk.setOrientation(UCGameSdk.ORIENTATION_LANDSCAPE);
		UCGameSdk.setLoginUISwitch(UCGameSdk.LOGINFACETYPE_USE_STANDARD);
		UCGameSdk.notifyZone("zone", "r1", "hero");
		UCGameSdk.showFloatButton(0, 0, true);
		UCGameSdk.destroyFloatButton();
		UCGameSdk.onPause();
		UCGameSdk.onResume();
		assertNull(opened());
		// None of these calls may reach a listener, so no log tag of the form JNI_…Listener may
		// appear.
		assertEquals(0, ShadowLog.getLogs().stream().filter(item -> item.tag.startsWith("JNI_") && item.tag.endsWith("Listener")).count());
	}

	@Test
	public void tradeNumberIsMfAndFifteenCharacters() {
		// The number is mf and ten digits, then either a dash and four digits or five more digits.
		assertTrue(UCGameSdk.generateTradeNumber().matches("mf\\d{10}(-\\d{4}|\\d{5})"));
	}
}
