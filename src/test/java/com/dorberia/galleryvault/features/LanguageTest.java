package com.dorberia.galleryvault.features;

import android.widget.TextView;

import com.dorberia.galleryvault.AppFlow;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.HomeScreenActivity;
import com.dorberia.galleryvault.activities.IntroActivity;
import com.dorberia.galleryvault.activities.LanguageActivity;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.activities.ProvideEmailActivity;
import com.dorberia.galleryvault.vault.Vault;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The language a user picks is the language of the screens: Spanish from the first start, French
 * after a change from the settings. Texts are compared with the translations themselves, so an
 * English fallback fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();

    @Test
    public void spanishFromTheFirstStartThenFrenchFromTheSettings() {
        LanguageActivity language = AppFlow.next(AppFlow.launch());
        AppFlow.click(Vault.row(language.findViewById(R.id.languages_recycler), "Español"));
        AppFlow.click(language.findViewById(R.id.done));
        assertEquals("es", prefs.getStringPreferences("CURRENT_LANGUAGE"));
        AppFlow.click(AppFlow.dialogView(R.id.ok));

        IntroActivity intro = AppFlow.next(language);
        assertEquals("Omitir", text(intro, R.id.skip));
        assertNotNull("no Spanish slide", Vault.shown(intro.getWindow().getDecorView(), "Oculta fotos y vídeos"));
        for (int i = 0; i < 4; i++) AppFlow.click(intro.findViewById(R.id.next));
        AppFlow.click(intro.findViewById(R.id.done));

        LockScreen create = AppFlow.next(intro);
        assertEquals("Crear nueva contraseña", text(create, R.id.enterPassTextView));
        assertEquals("BORRAR", text(create, R.id.btn_clear));
        AppFlow.enterPin(create, "1234");
        AppFlow.enterPin(create, "1234");
        ProvideEmailActivity email = AppFlow.next(create);
        AppFlow.click(email.findViewById(R.id.skip));
        AppFlow.click(AppFlow.dialogView(R.id.yes));
        HomeScreenActivity home = AppFlow.next(email);
        assertEquals("Ajustes", text(home, R.id.settings));

        // Done with no row tapped keeps the saved language.
        language = changeLanguage(home);
        AppFlow.click(language.findViewById(R.id.done));
        AppFlow.click(AppFlow.dialogView(R.id.ok));
        assertEquals("es", prefs.getStringPreferences("CURRENT_LANGUAGE"));
        home = AppFlow.next(language);
        assertEquals("Ajustes", text(home, R.id.settings));

        language = changeLanguage(home);
        AppFlow.click(Vault.row(language.findViewById(R.id.languages_recycler), "Français"));
        AppFlow.click(language.findViewById(R.id.done));
        AppFlow.click(AppFlow.dialogView(R.id.ok));
        assertEquals("fr", prefs.getStringPreferences("CURRENT_LANGUAGE"));

        home = AppFlow.next(language);
        assertEquals("Paramètres", text(home, R.id.settings));
        assertEquals("Dossier privé", text(home, R.id.private_folder));
        assertEquals("Corbeille", text(home, R.id.trash_bin));
    }

    /** Settings, then the (Spanish) Change Language row: the language screen, opened in place of the home screen. */
    private static LanguageActivity changeLanguage(HomeScreenActivity home) {
        AppFlow.click(home.findViewById(R.id.settings));
        AppFlow.click(Vault.row(home.getWindow().getDecorView(), "Cambiar idioma"));
        LanguageActivity language = AppFlow.next(home);
        assertFalse(language.getIntent().getBooleanExtra("fromSplash", true));
        assertTrue(home.isFinishing());
        return language;
    }

    private static final String[] LANGUAGES = {"es", "fr", "de", "hi", "it", "ko", "pt"};
    private static final Pattern FORMAT = Pattern.compile("%(\\d+\\$)?[sd]");

    /** Every translatable string and string array of values/ is in each language, with the same format arguments. */
    @Test
    public void everyTranslatableTextHasItsTranslationInEachLanguage() throws Exception {
        Map<String, String> strings = read("values/strings.xml", "string");
        Map<String, String> arrays = read("values/arrays.xml", "string-array");
        List<String> faults = new ArrayList<>();
        for (String lang : LANGUAGES) {
            Map<String, String> translated = read("values-" + lang + "/strings.xml", "string");
            Map<String, String> translatedArrays = read("values-" + lang + "/arrays.xml", "string-array");
            List<String> missing = new ArrayList<>();
            for (Map.Entry<String, String> e : strings.entrySet()) {
                String t = translated.get(e.getKey());
                if (t == null) missing.add(e.getKey());
                else if (!formats(e.getValue()).equals(formats(t))) faults.add(lang + ": format arguments of " + e.getKey());
            }
            for (Map.Entry<String, String> e : arrays.entrySet()) {
                String t = translatedArrays.get(e.getKey());
                if (t == null) missing.add("array " + e.getKey());
                else if (!t.equals(e.getValue())) faults.add(lang + ": " + t + " items in array " + e.getKey() + ", not " + e.getValue());
            }
            if (!missing.isEmpty()) faults.add(lang + ": " + missing.size() + " missing, e.g. " + missing.subList(0, Math.min(5, missing.size())));
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Translatable names of a values file: a string's text, or an array's item count. Empty if the file is absent. */
    private static Map<String, String> read(String path, String tag) throws Exception {
        Map<String, String> found = new LinkedHashMap<>();
        File file = new File("src/main/res/" + path);
        if (!file.exists()) return found;
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            if ("false".equals(e.getAttribute("translatable"))) continue;
            found.put(e.getAttribute("name"), tag.equals("string") ? e.getTextContent()
                    : String.valueOf(e.getElementsByTagName("item").getLength()));
        }
        return found;
    }

    private static List<String> formats(String text) {
        List<String> found = new ArrayList<>();
        Matcher m = FORMAT.matcher(text);
        while (m.find()) found.add(m.group());
        found.sort(null);
        return found;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
