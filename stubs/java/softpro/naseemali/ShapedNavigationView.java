// Stand-in for the ShapedNavigationView library (not served): a NavigationView whose settings reshape
// the drawer's background, rounding its outer corners more for a higher shape type.
package softpro.naseemali;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;

public class ShapedNavigationView extends NavigationView {

    private final Settings settings = new Settings();

    public ShapedNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Settings getSettings() {
        return settings;
    }

    public class Settings {

        public void setShapeType(int shapeType) {
            float radius = shapeType * 8 * getResources().getDisplayMetrics().density;
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
            setBackground(shape);
            invalidate();
        }
    }
}
