/*
 * Receives location fixes from the Baidu SDK, keeps them inside a fixed coordinate box, and stores
 * them on the application and in preferences. Each fix overwrites application.latitude and
 * longitude, and a fix outside the box is replaced by 30.68, 121.68. A debug summary of the fix is
 * logged. The position and city are then saved in the "zenbetra" preferences, and a new thread
 * recomputes venue distances through LocationRefreshRunnable.
 */
package com.zenbetra.member;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver
    implements BDLocationListener
{

    final MyApplication application;

    public LocationReceiver(MyApplication myapplication)
    {
        super();
        application = myapplication;
    }

    @Override
    public void onReceiveLocation(BDLocation bdlocation)
    {
        if(bdlocation == null)
            return;
        application.latitude = bdlocation.getLatitude();
        application.longitude = bdlocation.getLongitude();
        // Outside the expected bounds: fall back to the default coordinates
        if(!(application.latitude < 30.4D) && !(application.latitude > 31.53D))
        {
            // Example: latitude 31.0 passes the outer check, but longitude 119.9 is below 120.51,
            // so both are reset to the defaults.
            if(application.longitude < 120.51D || application.longitude > 122.12D)
            {
                application.latitude = 30.68D;
                application.longitude = 121.68D;
            }
        } else
        {
            application.latitude = 30.68D;
            application.longitude = 121.68D;
        }
        // The log text uses the raw values from bdlocation, not the possibly reset values on the
        // application.
        StringBuffer stringbuffer = (new StringBuffer(256)).append("time : ").append(bdlocation.getTime()).append("\nerror code : ").append(bdlocation.getLocType()).append("\nlatitude : ").append(bdlocation.getLatitude()).append("\nlontitude : ").append(bdlocation.getLongitude()).append("\nradius : ").append(bdlocation.getRadius());
        if(bdlocation.getLocType() == 61)
            stringbuffer.append("\nspeed : ").append(bdlocation.getSpeed()).append("\nsatellite : ").append(bdlocation.getSatelliteNumber());
        else
        if(bdlocation.getLocType() == 161)
        {
            stringbuffer.append("\n\u7701\uFF1A").append(bdlocation.getProvince());
            // Only type 161 fixes set locationName and gpsAddress; other types keep the earlier
            // values, which are still saved below.
            application.locationName = bdlocation.getCity();
            stringbuffer.append("\n\u5E02\uFF1A").append(bdlocation.getCity()).append("\n\u533A/\u53BF\uFF1A").append(bdlocation.getDistrict()).append("\naddr : ").append(bdlocation.getAddrStr());
            application.gpsAddress = bdlocation.getAddrStr();
        }
        stringbuffer.append("\nsdk version : ").append(application.locationClient.getVersion());
        stringbuffer.append("\nisCellChangeFlag : ").append(bdlocation.isCellChangeFlag());
        MyApplication.logger.debug((new StringBuilder()).append("zz ").append(stringbuffer.toString()).toString());
        // The accepted ranges and the fallback values are all positive, so a fix that was in range
        // or was reset passes this check.
        if(application.latitude > 0.0D && application.longitude > 0.0D)
        {
            SharedPreferences sharedpreferences = application.getSharedPreferences("zenbetra", 0);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putLong("position_time", System.currentTimeMillis());
            // Coordinates are stored as int millionths of a degree, so 30.68 becomes about
            // 30680000 (the cast truncates). Readers must use the key spelling "longtitude" as
            // written.
            editor.putInt("longtitude", (int)(application.longitude * 1000000D));
            editor.putInt("latitude", (int)(application.latitude * 1000000D));
            if(!TextUtils.isEmpty(application.locationName))
            {
                // A trailing fixed suffix character is cut before saving, and the application also
                // keeps the trimmed name.
                if(application.locationName.endsWith("\u5E02"))
                {
                    application.locationName = application.locationName.substring(0, application.locationName.length() - 1);
                }
                editor.putString("gps_city", application.locationName);
                editor.putString("gps_addr", application.gpsAddress);
            }
            // commit writes synchronously, so the saved position is in place before the distance
            // refresh thread starts.
            editor.commit();
            (new Thread(new LocationRefreshRunnable(this))).start();
        }
    }
}
