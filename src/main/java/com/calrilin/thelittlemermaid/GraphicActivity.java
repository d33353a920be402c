/*
 * Base activity for the painting screen; both methods only forward to the framework, giving
 * subclasses one place to change them.
 */
package com.calrilin.thelittlemermaid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * PaintingActivity的基类
 */
public class GraphicActivity extends Activity {

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);    
    };

    public void setContentView(View view) { 
        super.setContentView(view); 
    };
}
