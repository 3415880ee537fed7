/*
 * Checks how the plugin handles damage and commands on the scene Example builds. JUnit makes a
 * fresh instance for each test, so every test starts with entities at full health. The plugin is
 * enabled on that test's own temporary folder, which holds the config.yml the stub JavaPlugin
 * reads.
 */
package evdavel.petthedog;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PetTheDogTest extends Example {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void start() {
        start(folder.getRoot());
    }

    @Test
    public void sneakingMeleeHitOnAnimalPets() {
        var petted = new ArrayList<LivingEntity>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(AnimalPetEvent e) {
                petted.add(e.getAnimal());
            }
        }, plugin);
        // None of these is cancelled: a projectile, a hit by C, who doesn't sneak, and a hit on a
        // player; the first two take Rex from 20 to 10.
        assertFalse(server.damage(alice, rex, DamageCause.PROJECTILE, 5).isCancelled() || hit(new Player(world, "C"), rex, 5)
                || hit(alice, bob, 5));
        assertTrue(hit(alice, rex, 5));
        // Bob hits Rex twice, 21 ticks apart, yet the expected chat below holds only one line
        // about Rex from him.
        hit(bob, rex, 5);
        server.tick(21);
        hit(bob, rex, 5);
        hit(bob, new LivingEntity(EntityType.DOLPHIN, world), 5);
        hit(bob, new Tameable(EntityType.WOLF, world), 5);
        assertEquals("You pet your Rex.", read(alice));
        assertEquals("You pet Alice's Rex.|You pet the dolphin.|You pet the wolf.", read(bob));
        assertEquals(List.of(rex, rex), petted.subList(0, 2));
        assertEquals(6, alice.particles.size());
        assertEquals("[ENTITY_HORSE_ARMOR, ENTITY_WOLF_AMBIENT]", world.sounds.subList(0, 2) + "");
    }

    @Test
    public void namedTamedPetSurvivesUnlessAnOpHits() {
        Tameable unnamed = new Tameable(EntityType.WOLF, world), untamed = new Tameable(EntityType.WOLF, world);
        unnamed.owner = alice;
        untamed.customName = "Fido";
        assertTrue(hit(null, rex, 30) && hit(new Player(world, "C"), rex, 30));
        // Server.damage dealt nothing because both events were cancelled, so this 1 is set during
        // event handling.
        assertEquals(1, rex.getHealth(), 0);
        // Not cancelled: an unnamed tamed wolf, a named untamed one, and 0.5 damage on Rex at 1
        // health.
        assertFalse(hit(null, unnamed, 30) || hit(null, untamed, 30) || hit(null, rex, 0.5));
        alice.sneaking = false;
        alice.op = true;
        assertFalse(hit(alice, rex, 30));
    }

    @Test
    public void opReloadsConfig() throws Exception {
        Files.writeString(folder.getRoot().toPath().resolve("config.yml"), "pet-the-dog: false\nnamed-animals-can-die: true");
        assertFalse(command(alice, "ptd", "reload") || command(alice, "ptd"));
        alice.op = true;
        assertTrue(command(alice, "petthedog", "reload") && command(alice, "ptd", "reload"));
        assertEquals("[PetTheDog] Config successfully reloaded.", alice.messages.get(1));
        assertFalse(hit(alice, rex, 5) || hit(null, rex, 30));
    }
}
