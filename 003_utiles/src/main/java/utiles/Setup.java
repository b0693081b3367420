/*
 * Keeps settings as lines holding a data tag with key and value attributes in a ListString tied to
 * one file, read and written as UTF-8. init stores the path and loads, and load and save both use
 * whatever path init last stored. Every lookup and update scans all lines, reading the key
 * attribute through XmlParser. A key may appear on several lines, which getListByKey and the list
 * form of addReplace rely on.
 */
package utiles;

public class Setup {
	ListString settings = new ListString();
	String filepath = "";

	public void init(String path) {
		filepath = path;
		load();
	}

	public void load() {
		settings.load(filepath, "UTF-8");
	}

	public void save() {
		settings.save(filepath, "UTF-8");
	}

	public String getValueString(String keyToFind) {
		String key;
		String result = "";

		// Later lines override earlier ones because the last match is kept; an absent key yields
		// the empty string.
		for (int n = 1; n <= settings.length; n++) {
			key = XmlParser.getAttribute(settings.items[n], "key");
			if (key.equals(keyToFind)) {
				result = XmlParser.xml2texto(XmlParser.getAttribute(settings.items[n], "value"));
			}
		}

		return result;
	}

	public boolean getValueBoolean(String clave) {
		boolean value = Core.String2boolean(getValueString(clave));
		return value;
	}

	public int getValueInt(String clave) {
		int value = Core.String2int(getValueString(clave));
		return value;
	}

	public ListString getListByKey(String keyToFind) {
		String key;
		String value;
		ListString valores = new ListString();
		valores.length = 0;

		for (int n = 1; n <= settings.length; n++) {
			key = XmlParser.getAttribute(settings.items[n], "key");
			value = XmlParser.xml2texto(XmlParser.getAttribute(settings.items[n], "value"));
			if (key.equals(keyToFind)) {

				valores.add(value);
			}
		}

		return valores;
	}

	public void addReplace(String keyToFind, String value) {
		int n;
		String key;
		int index = 0;

		// Only the last line with the key is replaced, and earlier duplicates stay; an absent key
		// is appended instead.
		for (n = 1; n <= settings.length; n++) {
			key = XmlParser.getAttribute(settings.items[n], "key");

			if (key.equals(keyToFind)) {

				index = n;
			}
		}

		if (index > 0) {
			settings.items[index] = encode(keyToFind, value);
		} else {
			add(keyToFind, value);
		}
	}

	public void addReplace(String keyToFind, ListString values) {

		deleteByKey(keyToFind);

		add(keyToFind, values);
	}

	public void addReplace(String keyToFind, int value) {

		addReplace(keyToFind, value + "");
	}

	public void deleteByKey(String keyToFind) {
		String key;
		int n;
		n = 1;

		// n stays put after a delete because the following line has shifted into position n.
		while (n <= settings.length) {
			key = XmlParser.getAttribute(settings.items[n], "key");

			if (key.equals(keyToFind)) {

				settings.delete(n);

			} else {
				n++;
			}
		}
	}

	public void add(String key, ListString values) {
		for (int n = 1; n <= values.length; n++) {
			add(key, values.items[n]);
		}
	}

	public void add(String key, String value) {
		settings.add(encode(key, value));
	}

	/**
	 * The key is inserted verbatim and the value escaped with XmlParser.texto2xml, both between
	 * double quotes.
	 */
	public String encode(String key, String value) {
		String result = "";
		result = "<data key=\"" + key + "\" value=\"" + XmlParser.texto2xml(value) + "\"/>";

		return result;
	}
}
