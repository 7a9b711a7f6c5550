import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class ConfigReader {
	private HashMap values = new HashMap();  // an object is created to store the config information in the form of map

	ConfigReader() {}

	ConfigReader(String filename) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(filename)));  // read the config file
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("#")) // ignore the comment line
					continue;
				if (!line.contains("="))  // ignore the string which does not have = character in it
					continue;
				// The limit of 2 splits only at the first '='. For example "a = b=c" gives key "a"
				// and value "b=c".
				String[] keyval = line.split("=", 2);  // split the string with = token
				System.out.println("Config: " + keyval[0] + "=" + keyval[1]);  //print out the keyvalue
				values.put(keyval[0].trim(), keyval[1].trim()); // store the key and the value in a map object
			}
		} catch (Exception e) {
			// A read error leaves whatever was stored so far; getValue then returns null for every
			// key not read.
			e.printStackTrace();
			System.err.println("ConfigReader: ERROR: Cannot read file " + filename + ".");  // exception message for file reading error
		}
	}

	// a method to return the required value from a key
	public String getValue(String key) {
		// Returns null for an absent key.
		return (String)values.get(key);
	}
}
