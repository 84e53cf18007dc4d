/*
 * Registers for the first accelerometer the sensor manager lists and copies each event's three
 * axis values into fields that other code reads as the latest sample.
 */
package com.Zenletor.Enginer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the last accelerometer reading. Without an accelerometer the values stay 0.
 */
public class AccelerometerHandler implements SensorEventListener
{
	/**
	 * These stay 0 until the first sensor event arrives.
	 */
	float accelX;
	float accelY;
	float accelZ;

	public AccelerometerHandler(Context context)
	{
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// A null manager or an empty sensor list skips registration, so onSensorChanged never
		// runs.
		if (manager != null && manager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
			Sensor accelerometer = manager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
			manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// For accelerometer events, values holds x, y and z in that order.
		accelX = event.values[0];
		accelY = event.values[1];
		accelZ = event.values[2];
	}
}
