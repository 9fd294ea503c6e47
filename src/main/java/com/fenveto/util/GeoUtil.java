/*
 * Computes the great-circle distance between two points given in degrees, using the haversine
 * formula on a sphere of radius 6378.137 km, and returns whole metres.
 */
package com.fenveto.util;

/**
 * 根据经纬度计算距离工具
 */
public class GeoUtil {

    private static double earthRadius = 6378.137;//地球半径千米
    private static double toRadians(double angle){
        return Math.PI*angle/180.0;
    }
    public static double distance(double lat1, double lng1, double lat2, double lng2){
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double radLng1 = toRadians(lng1);
        double radLng2 = toRadians(lng2);
        double a = radLat1-radLat2;
        double b = radLng1-radLng2;
        double s = 2*Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2)+
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s*earthRadius;
        // Turns kilometres into whole metres: 1.23456 km gives 12345.6, rounded to 12346, and long
        // division by 10 gives 1234.
        s = Math.round(s *10000d)/10;

        return s;
    }

}
