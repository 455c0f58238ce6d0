/*
 * Fetches ad settings from a SOAP service in the background and stores them through
 * PreferenceManager. onPreExecute sets Constants.PACKAGE_NAME from a string resource on the UI
 * thread. doInBackground sends that name as the "packagename" parameter of get_advdetail and
 * returns each response property as a string. onPostExecute parses the first three as integers and
 * stores them only when the first two differ from the stored fixed values. Any network, fault or
 * parse error yields null or an early return, which leaves preferences untouched.
 */
package nordavio;

import adsbanner.Constants;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;

import com.pelverio.piplockscreen.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetImageBanner extends AsyncTask<Void, Void, String[]> {

    Context ctx;
    public GetImageBanner(Context context) {
        ctx = context;
    }
    /**
     * permitAll turns off StrictMode checks on the thread that applies it; doInBackground applies
     * it on the worker thread before the network call.
     */
    final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
            .permitAll().build();

    @Override
    protected void onPreExecute() {

        try {
            Constants.PACKAGE_NAME = ctx.getResources().getString(R.string.packagename);
        } catch (Exception e) {
            Constants.PACKAGE_NAME = ctx.getResources().getString(R.string.packagename);
        }

    }
    @Override
    public String[] doInBackground(Void... params) {

        StrictMode.setThreadPolicy(policy);

        // The action is the namespace and the method name joined by a slash, matching the request
        // object built below.
        String SOAP_ACTION = "ns_advmanagement/get_advdetail";
        String METHOD_NAME = "get_advdetail";
        String NAMESPACE = "ns_advmanagement";
        String URL = "http://www.adv-service.example/advmanagement/ws_advmanagement.asmx";

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);

        PropertyInfo piPackageName = new PropertyInfo();
        piPackageName.setName("packagename");
        piPackageName.setValue(Constants.PACKAGE_NAME);
        request.addProperty(piPackageName);

        envelope.setOutputSoapObject(request);
        // The dotNet flag shapes the envelope for the .asmx endpoint, which is an ASP.NET web
        // service.
        envelope.dotNet = true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

        try {

            // The call fills the envelope with the response; any transport or XML error returns
            // null, which onPostExecute ignores.
            androidHttpTransport.call(SOAP_ACTION, envelope);
        }
        catch(SocketTimeoutException e)
        {
            return null;
        }

        catch (IOException | XmlPullParserException e) {
            return null;
        }

        try {

            // A fault, or a response that is not a SoapObject, ends in the catch blocks below and
            // a null result.
            SoapObject result = (SoapObject) envelope.getResponse();
            String[] values = new String[result.getPropertyCount()];

            // Properties become strings in order, e.g. a response with properties 5, 10 and 2
            // gives {"5","10","2"}.
            for (int i = 0; i < result.getPropertyCount(); i++) {
                values[i] = result.getProperty(i).toString();
            }


            return values;

        } catch (SoapFault e) {

        } catch (Exception e) {

        }

        return null;
    }
    @Override
    protected void onPostExecute(String[] result) {

        // A null result or fewer than three values changes nothing; values after the third are
        // ignored.
        if(result != null && result.length >= 3) {

            int param1;
            int param2;
            int variant;
            try {
                param1 = Integer.parseInt(result[0]);
                param2 = Integer.parseInt(result[1]);
                variant = Integer.parseInt(result[2]);
            } catch (NumberFormatException e) {
                // A non-numeric value in any of the three stops the update before anything is
                // stored.
                return;
            }

            // A change in either fixed parameter rewrites all three values; a change in only the
            // variant is not stored. E.g. with 5 and 10 stored, a response of 5, 10, 3 does
            // nothing, while 6, 10, 3 saves 6, 10 and 3.
            if (PreferenceManager.getFixParam1() != param1 || PreferenceManager.getFixParam2() != param2) {

                // Each fixed value is also copied into its variable counterpart, and V1 and V2 are
                // zeroed with the reset flag set.
                PreferenceManager.setFixParam1(param1);
                PreferenceManager.setVarParam1(param1);
                PreferenceManager.setVarV1(0);
                PreferenceManager.setVarV2(0);
                PreferenceManager.setVReset(true);

                PreferenceManager.setFixParam2(param2);
                PreferenceManager.setVarParam2(param2);
                PreferenceManager.setVarV1(0);
                PreferenceManager.setVarV2(0);
                PreferenceManager.setVReset(true);

                PreferenceManager.setFixVariant(variant);
                PreferenceManager.setVarV1(0);
                PreferenceManager.setVarV2(0);
                PreferenceManager.setVReset(true);
            }
        }
    }
}
