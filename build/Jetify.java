import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * java Jetify.java OUT_DIR AAR_PATH[:AAR_PATH...] : rewrites the android.support references of the pre-AndroidX AARs
 * (material-dialogs core, materialprogressbar) to AndroidX, as AGP's enableJetifier does; each goes to OUT_DIR under its own name.
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> mappings = new HashSet<>();
        for (String path : args[1].split(File.pathSeparator)) {
            if (path.contains("material-dialogs") || path.contains("materialprogressbar")) {
                File in = new File(path);
                mappings.add(new FileMapping(in, new File(args[0], in.getName())));
            }
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(mappings, true, false);
    }
}
