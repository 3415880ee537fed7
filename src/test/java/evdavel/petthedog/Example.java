/*
 * Sets up a scene on the stub server, two sneaking players and Rex, Alice's named tamed wolf, and
 * drives the plugin through it. start must run first because it enables the plugin. hit, command
 * and read feed in damage and commands and collect what each player is told. run plays one
 * session, waiting 21 ticks between hits, and prints the hearts, messages, sounds and health for
 * Rex that result.
 */
package evdavel.petthedog;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;

// Plays the server's part; the tests start from it too.
public class Example {

    /**
     * Built first, since its constructor points Bukkit's static server at it.
     */
    Server server = new Server();
    World world = new World();
    PetTheDog plugin = new PetTheDog();
    Player alice = new Player(world, "Alice"), bob = new Player(world, "Bob");
    /**
     * Each entity joins the world when built, and all sit at the origin, so all count as near one
     * another.
     */
    Tameable rex = new Tameable(EntityType.WOLF, world);

    void start(File dataFolder) {
        server.enable(plugin, dataFolder);
        alice.sneaking = bob.sneaking = true;
        rex.owner = alice;
        rex.customName = "Rex";
    }

    // a fall where no player hits; true where cancelled
    boolean hit(Player p, LivingEntity e, double damage) {
        return server.damage(p, e, p == null ? FALL : ENTITY_ATTACK, damage).isCancelled();
    }

    boolean command(Player p, String label, String... args) {
        return plugin.onCommand(p, new Command(), label, args);
    }

    String read(Player p) {
        return ChatColor.stripColor(String.join("|", p.messages));
    }

    public static void main(String[] args) {
        new Example().run();
    }

    void run() {
        start(new File("target/PetTheDog"));
        alice.op = true;
        hit(alice, new Animals(EntityType.COW, world), 2);
        hit(alice, rex, 2);
        server.tick(21);
        hit(bob, rex, 2);
        server.tick(21);
        hit(null, rex, 40);
        for (Player p : new Player[] {alice, bob}) {
            if (!command(p, "ptd", "reload"))
                p.sendMessage("Usage: /ptd reload");
            System.out.println(p.getName() + " saw " + p.particles.size() + " hearts, read " + read(p));
        }
        System.out.println(world.sounds + "\nRex's health: " + rex.getHealth());
    }
}
