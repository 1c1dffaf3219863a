// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Values under dotted paths; a section is a view of the nested map that holds its keys. */
@SuppressWarnings("unchecked")
public class ConfigurationSection {

	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	private Map<String, Object> parent(String[] keys, boolean create) {
		Map<String, Object> m = map;
		for (int i = 0; i < keys.length - 1 && m != null; i++) {
			Object child = m.get(keys[i]);
			if (!(child instanceof Map) && create) {
				m.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			m = child instanceof Map ? (Map<String, Object>) child : null;
		}
		return m;
	}

	private Object get(String path) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = parent(keys, false);
		return m == null ? null : m.get(keys[keys.length - 1]);
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = parent(keys, true);
		if (value == null) {
			m.remove(keys[keys.length - 1]);
		} else {
			m.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/** The keys directly in this section, in order; deep listing is not served. */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}
}
