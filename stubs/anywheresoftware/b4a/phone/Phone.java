// Stand-in for the generator runtime's Phone library: the data connection state, a system setting,
// and voice recognition through the system's speech recognizer.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.speech.RecognizerIntent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class Phone {
    /**
     * Any active network counts here, Wi-Fi included; Phone reports mobile data only, also as
     * CONNECTING or SUSPENDED.
     */
    @SuppressWarnings("deprecation")
    public String GetDataState() {
        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService("connectivity");
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? "CONNECTED" : "DISCONNECTED";
    }

    public String GetSettings(String setting) {
        String v = Settings.Global.getString(BA.applicationContext.getContentResolver(), setting);
        return v == null ? "" : v;
    }

    /** Asks the system recognizer for speech; raises "<event>_result" (success, texts). */
    public static class VoiceRecognition {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void Listen(final BA ba) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            ba.startActivityForResult(new BA.IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    ArrayList<String> texts = data == null ? null
                            : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    List list = new List();
                    list.Initialize();
                    if (texts != null)
                        list.getObject().addAll(texts);
                    ba.raiseEvent(VoiceRecognition.this, eventName + "_result",
                            resultCode == Activity.RESULT_OK && texts != null, list);
                }
            }, intent);
        }
    }
}
