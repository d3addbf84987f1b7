// Stand-in for the Mapbox SDK's point annotation options
// (com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions), which no registry here
// serves: a marker's position and label.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;

public final class PointAnnotationOptions {
    private Point point;
    private String textField;

    public PointAnnotationOptions withPoint(Point point) {
        this.point = point;
        return this;
    }

    public PointAnnotationOptions withTextField(String textField) {
        this.textField = textField;
        return this;
    }

    public Point getPoint() {
        return point;
    }

    public String getTextField() {
        return textField;
    }
}
