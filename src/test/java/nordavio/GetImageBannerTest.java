/*
 * Checks GetImageBanner in three ways: a full run from the main screen against AdServer, hand-made
 * results given to onPostExecute, and doInBackground with no server or with an unknown package.
 * All checks read the "adparams" file that PreferenceManager writes.
 */
package nordavio;

import static org.junit.Assert.*;

import adsbanner.Constants;
import adserver.AdServer;
import android.content.Context;
import android.content.SharedPreferences;
import com.pelverio.piplockscreen.CruiseMainActivity;
import com.sun.net.httpserver.HttpServer;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GetImageBannerTest {
	/**
	 * These are all eight keys once the server's 5, 7, 2 is stored. TreeMap sorts the keys, so the
	 * order in which getAll returns them doesn't matter.
	 */
	static final String STORED = "{fix_param1=5, fix_param2=7, fix_variant=2, v_reset=true, var_param1=5, var_param2=7, var_v1=0, var_v2=0}";
	Context context = RuntimeEnvironment.getApplication();
	SharedPreferences stored = context.getSharedPreferences("adparams", 0);
	GetImageBanner task = new GetImageBanner(context);

	/** Surefire makes this machine's port the proxy for the service's host. */
	static HttpServer server() throws Exception {
		return AdServer.start(Integer.getInteger("http.proxyPort"), "com.pelverio.piplockscreen=5,7,2");
	}

	@Test
	public void mainScreenStoresTheServersParameters() throws Exception {
		// Runs the task inline, so its fetch and store finish inside setupActivity, before the
		// server stops.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		HttpServer server = server();
		Robolectric.setupActivity(CruiseMainActivity.class);
		server.stop(0);
		assertEquals(STORED, new TreeMap<>(stored.getAll()).toString());
	}

	@Test
	public void onlyANewPairStoresAllAndResetsCountersBadResultsChangeNothing() {
		PreferenceManager.init(context);
		task.onPostExecute(new String[] {"5", "x", "2"});
		task.onPostExecute(new String[] {"5", "7"});
		assertTrue(stored.getAll().isEmpty());
		stored.edit().putInt("var_v1", 4).apply();
		// This four-value result must be the one stored. Had it been refused, the next call would
		// be the first pair and leave fix_variant at 3, not 2. That next call, with the same 5 and
		// 7, changes nothing, and var_v1's 4 is back to 0.
		task.onPostExecute(new String[] {"5", "7", "2", "9"});
		task.onPostExecute(new String[] {"5", "7", "3"});
		assertEquals(STORED, new TreeMap<>(stored.getAll()).toString());
		// A changed second number, 8, makes a new pair, so its variant 3 is stored.
		task.onPostExecute(new String[] {"5", "8", "3"});
		assertEquals(3, stored.getInt("fix_variant", 0));
	}

	@Test
	public void faultOrNoServerGivesNoResult() throws Exception {
		Constants.PACKAGE_NAME = "com.pelverio.piplockscreen";
		// No server is listening yet, so the call fails and gives null.
		assertNull(task.doInBackground());
		HttpServer server = server();
		// The server now answers this package with a SOAP fault, which also gives null.
		Constants.PACKAGE_NAME = "unknown";
		assertNull(task.doInBackground());
		server.stop(0);
	}
}
