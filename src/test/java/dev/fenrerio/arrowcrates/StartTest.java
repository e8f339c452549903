/*
 * Checks that starting the mod through its Fabric entry point, with nothing else set up, fails
 * with an IllegalStateException whose message contains "not authorized".
 */
package dev.fenrerio.arrowcrates;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fenrerio.arrowcrates.fabric.ArrowcratesFabric;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theStartIsRefusedByTheAuthorizationCheck() {
        IllegalStateException refusal = assertThrows(IllegalStateException.class, () -> new ArrowcratesFabric().onInitialize());
        assertTrue(refusal.getMessage().contains("not authorized"));
    }
}
