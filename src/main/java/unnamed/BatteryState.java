package unnamed;

import android.content.Context;

import com.dravetra.batterysaver.master.BatteryApplication;

import java.util.ArrayList;

/**
 * Shared holder of battery values.
 */
public final class BatteryState {
	private int interval;
	private int temperature;
	private String status;
	private int capacity;
	private double rate;
	private Context context;
	private static BatteryState instance = null;
	private static ArrayList<Object> logs = new ArrayList<>();
	private static ArrayList<BatteryEntry> entries = new ArrayList<>();

	public BatteryState(Context context) {
		this.context = context;
	}

	/**
	 * Without an argument it falls back to the application instance as the context.
	 */
	public static BatteryState getInstance() {
		if (instance == null)
			instance = BatteryState.getInstance(BatteryApplication.instance);
		return instance;
	}

	/**
	 * The first caller's context is kept. Later calls return the existing instance and ignore
	 * their argument.
	 */
	public static BatteryState getInstance(Context context) {
		synchronized (BatteryState.class) {
			if (instance == null)
				instance = new BatteryState(context);
			return instance;
		}
	}
	/**
	 * Returns the shared static list itself, so callers' changes are seen everywhere.
	 */
	public static ArrayList<BatteryEntry> getEntries() {
		return entries;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	public double getRate() {
		return rate;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public String getStatus() {
		return status;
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
	public int getInterval() {
		// Gives 60 while no shared instance exists, e.g. for an object built directly with the
		// constructor.
		if (instance == null)
			return 60;
		return interval;
	}
}
