/*
 * Derives the device heading from accelerometer and magnetic field readings, corrects it for
 * screen rotation and persists it as taxiAngle. Callers pair registerSensorListener with
 * unRegisterSensorListener. Between those calls, onSensorChanged keeps the latest reading from
 * each sensor and rebuilds the rotation matrix on every accepted event. It stores a new angle only
 * when the heading has moved by 3 degrees or more, then ignores events for a second.
 */
package com.norsaza.driver.app.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class SensorEventHelper implements SensorEventListener {
    private long lastTime = 0;
    /**
     * Milliseconds to ignore events after an angle has been stored. lastTime advances only on a
     * store, so changes under the threshold do not restart the pause.
     */
    private final int TIME_SENSOR = 1000;
    private Context mContext;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private Sensor accelerometer;
    private Sensor magnetic;
    /**
     * Last stored heading, in the range -180 to 180, or 0 when the computed value was NaN.
     */
    private float mAngle;
    private float[] accelerometerValues = new float[3];
    private float[] magneticFieldValues = new float[3];

    public SensorEventHelper(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void registerSensorListener() {
        // Events from the orientation sensor update neither array, but they still run the
        // recomputation below.
        mSensorManager.registerListener(this, mSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
    }

    public void unRegisterSensorListener() {
        mSensorManager.unregisterListener(this, mSensor);
        mSensorManager.unregisterListener(this, accelerometer);
        mSensorManager.unregisterListener(this, magnetic);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (System.currentTimeMillis() - lastTime < TIME_SENSOR)
            return;

        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accelerometerValues = event.values;
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magneticFieldValues = event.values;
                break;
        }
        float[] values = new float[3];
        float[] R = new float[9];
        //根据加速度传感器和地磁场传感器的数据计算R
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticFieldValues);
        //通过R计算出方向传感器的值
        SensorManager.getOrientation(R, values);
        //values[0]为绕Z轴旋转的角度，转换成度
        float degree = ((float) Math.toDegrees(values[0]) + getScreenRotationOnPhone(mContext)) % 360;

        if (degree > 180) {
            degree -= 360;
        } else if (degree < -180) {
            degree += 360;
        }
        // A NaN degree fails this comparison, so it falls through and mAngle becomes 0.
        if (Math.abs(mAngle - degree) < 3)
            return;
        mAngle = Float.isNaN(degree) ? 0 : degree;
        // Stored shifted into the range 0 to 360, so -100 is saved as 260.
        MMKVUtil.getInstance("account").put("taxiAngle", (mAngle + 360) % 360);
        lastTime = System.currentTimeMillis();
    }

    /**
     * 获取屏幕旋转角度;
     *
     * @param context
     *            上下文对象;
     * @return 屏幕旋转角度;
     */
    public static int getScreenRotationOnPhone(Context context) {
        final Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // ROTATION_270 maps to -90, which gives the same heading as 270 once the caller applies
        // the modulo and fold; any unknown value gives 0.
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return 0;

            case Surface.ROTATION_90:
                return 90;

            case Surface.ROTATION_180:
                return 180;

            case Surface.ROTATION_270:
                return -90;
        }
        return 0;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
