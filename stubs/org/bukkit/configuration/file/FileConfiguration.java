// Stand-in for the Bukkit API's FileConfiguration: a YAML file's top-level keys over defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private final Map<String, Object> defaults;
	private final Map<String, Object> values;
	private final File file;

	public FileConfiguration(InputStream defaults, File file) {
		this.defaults = new Yaml().load(defaults);
		this.file = file;
		try {
			values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()))) : new LinkedHashMap<>();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public String getString(String path) {
		// A key found nowhere gives the string "null" here, unlike Bukkit, which returns null;
		// paths are also not split at dots.
		return String.valueOf(values.getOrDefault(path, defaults.get(path)));
	}

	public void save() {
		Map<String, Object> saved = new LinkedHashMap<>(values);
		if (options.copyDefaults) {
			defaults.forEach(saved::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml().dumpAsMap(saved).getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
