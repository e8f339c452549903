/*
 * Checks that the first start leaves exactly one crate, "example", with its JSON file on disk. It
 * then runs main in a second JVM on the same classpath and requires that JVM's printout to equal
 * the first run's description of that crate, so describe is the key both runs are compared by.
 */
package dev.fenrerio.arrowcrates.registries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fenrerio.arrowcrates.TestMod;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.data.crateresults.CrateResultCommands;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExampleCrateTest {
    /** The second start, in its own JVM: starts on the files left by the first and prints each crate. */
    public static void main(String[] args) {
        TestMod.start(null);
        ArrowCrateRegistry.getData().forEach(data -> System.out.println(describe(data)));
    }

    /**
     * Joins the crate's fields with single spaces, then appends one " | " section per entry of
     * drops().method_34994(): that entry's method_34979().method_34976(), the result's type id and
     * displayable item, and, for CrateResultCommands only, its commands.
     */
    static String describe(ArrowCrateData d) {
        StringBuilder s = new StringBuilder(String.join(" ", d.id(), "" + d.enabled(), "" + d.pulls(), "" + d.delay(),
                "" + d.startCommands(), "" + d.endCommands(), "" + d.type(), "" + d.blockType()));
        d.drops().method_34994().forEach(e -> s.append(" | ").append(e.method_34979().method_34976()).append(' ')
                .append(e.comp_2542().getType().id()).append(' ').append(e.comp_2542().getDisplayableItem().get())
                .append(e.comp_2542() instanceof CrateResultCommands c ? c.commands() : ""));
        return s.toString();
    }

    @Test
    void exampleCrateIsWrittenOnFirstStartAndReadBackTheSame() throws Exception {
        TestMod.start(Map.of());
        assertEquals(1, ArrowCrateRegistry.getData().size());
        ArrowCrateData example = ArrowCrateRegistry.getData().get(0);
        assertEquals("example", example.id());
        assertTrue(ACConstants.PATHS.CRATE_DATA.resolve("example.json").toFile().isFile());
        assertTrue(describe(example).contains("4 minecraft:diamond"));

        Process second = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), ExampleCrateTest.class.getName())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // All of stdout is read before waitFor, so a full pipe cannot stall the child process.
        String printed = new String(second.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, second.waitFor());
        // strip drops the newline that println adds; the file's text is shown only if the check
        // fails.
        assertEquals(describe(example), printed.strip(), Files.readString(ACConstants.PATHS.CRATE_DATA.resolve("example.json")));
    }
}
