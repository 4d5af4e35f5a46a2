/*
 * Stand-in for the game SDK's screens (login, payment, exit), which are not rebuilt: an empty
 * activity that Matrix opens.
 */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
