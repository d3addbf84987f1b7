// Stand-in for the Mapbox GeoJSON point (com.mapbox.geojson.Point), which no registry here serves:
// a longitude and latitude pair.
package com.mapbox.geojson;

public final class Point {
    private final double longitude;
    private final double latitude;

    private Point(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static Point fromLngLat(double longitude, double latitude) {
        return new Point(longitude, latitude);
    }

    public double longitude() {
        return longitude;
    }

    public double latitude() {
        return latitude;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Point && ((Point) other).longitude == longitude && ((Point) other).latitude == latitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(longitude) * 31 + Double.hashCode(latitude);
    }

    /**
     * Mapbox's Point prints its type, bbox and coordinates instead of this short form.
     */
    @Override
    public String toString() {
        return "Point(" + longitude + ", " + latitude + ")";
    }
}
