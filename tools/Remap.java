/*
 * Each class file found by walking the argument folders is parsed with ASM, sent through a
 * ClassRemapper that applies the prefix table to every internal name, and written back over the
 * same file. A later run leaves renamed names alone, since no androidx or material name starts
 * with a support prefix.
 */
import java.nio.file.Files;
import java.nio.file.Path;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Renames, in place, the support-library classes named in the class files under the given folders
 * to androidx, as Jetifier does. The first matching prefix wins.
 */
public class Remap {
    /**
     * Pairs of old prefix then new prefix. The ViewPager and CoordinatorLayout entries sit ahead
     * of their package entries; otherwise android/support/v4/view/ViewPager would become
     * androidx/core/view/ViewPager.
     */
    static final String[] PREFIXES = {
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v7/widget/", "androidx/recyclerview/widget/",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/design/widget/", "com/google/android/material/appbar/"};

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override
            public String map(String name) {
                // Steps over the pairs, keeping the tail: android/support/v7/widget/RecyclerView
                // becomes androidx/recyclerview/widget/RecyclerView.
                for (int i = 0; i < PREFIXES.length; i += 2) {
                    if (name.startsWith(PREFIXES[i])) {
                        return PREFIXES[i + 1] + name.substring(PREFIXES[i].length());
                    }
                }
                return name;
            }
        };
        for (String dir : args) {
            for (Path file : Files.walk(Path.of(dir)).filter(f -> f.toString().endsWith(".class")).toList()) {
                // With flags 0, ASM recomputes neither frames nor max stack sizes; the read values
                // pass through, which holds because only names change.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
