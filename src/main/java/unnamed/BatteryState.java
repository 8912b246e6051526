/*
 * Shared holder of the latest battery readings: level, temperature, technology, capacity and
 * voltage. Callers reach it through getInstance, which creates one instance lazily. Both lists are
 * static, so they are shared by every instance.
 */
package unnamed;

import android.content.Context;

import com.dravetra.batterysaver.master.BatteryApplication;

import java.util.ArrayList;

/**
 * Shared holder of battery values.
 */
public final class BatteryState {
	private int level;
	private int temperature;
	private String technology;
	private int capacity;
	private double voltage;
	private Context context;
	private static BatteryState instance = null;
	private static ArrayList<Object> logs = new ArrayList<>();
	private static ArrayList<BatteryEntry> entries = new ArrayList<>();

	public BatteryState(Context context) {
		this.context = context;
	}

	/**
	 * The quick null check happens outside any lock; the synchronized overload checks again before
	 * it creates the instance.
	 */
	public static BatteryState getInstance() {
		if (instance == null)
			instance = BatteryState.getInstance(BatteryApplication.instance);
		return instance;
	}

	/**
	 * Only the first caller's context is kept; contexts passed later are ignored once the instance
	 * exists.
	 */
	public static BatteryState getInstance(Context context) {
		synchronized (BatteryState.class) {
			if (instance == null)
				instance = new BatteryState(context);
			return instance;
		}
	}
	/**
	 * Returns the shared list itself, so callers' changes are seen everywhere.
	 */
	public static ArrayList<BatteryEntry> getEntries() {
		return entries;
	}

	public void setVoltage(double voltage) {
		this.voltage = voltage;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}
	public void setTechnology(String technology) {
		this.technology = technology;
	}

	public double getVoltage() {
		return voltage;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getTechnology() {
		return technology;
	}

	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	public int getTemperature() {
		return temperature;
	}

	public int getCapacity() {
		return capacity;
	}
	/**
	 * Returns 60 until a shared instance has been created.
	 */
	public int getLevel() {
		if (instance == null)
			return 60;
		return level;
	}
}
