/*
 * Turns a sneaking player's melee hit on an animal, or on one of a fixed set of other mobs, into
 * petting: the hit is cancelled, a chat message names the creature, and sounds and heart particles
 * follow. A second handler keeps named tamed pets from dying unless the config allows it or an
 * operator lands the blow. onEnable stores the static instance, registers both handlers and reads
 * two config flags into static fields that the handlers check. "beingPet" metadata on a petted
 * entity makes new pets of it do nothing until a timer task removes it.
 */
package evdavel.petthedog;

import com.google.common.collect.Sets;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PetTheDog extends JavaPlugin implements Listener {

    /**
     * The static metadata helpers and the timer task use this as their owning plugin, so it must
     * be set before any petting.
     */
    private static PetTheDog instance;

    private static boolean petsCanDie = false;
    private static boolean allowPetting = true;
    /**
     * Non-Animals types that may still be petted; Animals subtypes pass without being listed.
     */
    private static Set<EntityType> otherPettables = Sets.newHashSet(EntityType.TURTLE, EntityType.DOLPHIN, EntityType.PUFFERFISH, EntityType.SALMON, EntityType.COD, EntityType.BAT, EntityType.TROPICAL_FISH);

    @Override
    public void onEnable() {
        instance = this;

        getServer().getPluginManager().registerEvents(this, this);

        saveDefaultConfig();
        loadConfig();
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A false return lets Bukkit show the command's usage text.
        if (label.equalsIgnoreCase("petthedog") || label.equalsIgnoreCase("ptd")) {
            if (args.length == 0)
                return false;

            switch (args[0]) {
                case "reload": {
                    if (!sender.isOp())
                        return false;
                    reloadConfig();
                    loadConfig();
                    sender.sendMessage("[PetTheDog] Config successfully reloaded.");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs after other plugins have settled cancellation, and skips events already cancelled.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamage(final EntityDamageEvent e) {
        if (petsCanDie)
            return;

        if ((e.getEntity() instanceof Tameable) && ((Tameable) e.getEntity()).isTamed() && (e.getEntity().getCustomName() != null)) {

            final LivingEntity le = (LivingEntity) e.getEntity();
            // Only lethal hits are stopped: health 4 with final damage 6 gives -2, so the pet is
            // saved, while health 10 with damage 6 goes through.
            if ((le.getHealth() - e.getFinalDamage() <= 0d)) {
                if (e instanceof EntityDamageByEntityEvent) {
                    EntityDamageByEntityEvent edbe = (EntityDamageByEntityEvent) e;

                    // Operators can still kill named pets.
                    if ((edbe.getDamager() instanceof Player) && ((Player) edbe.getDamager()).isOp())
                        return;
                }

                e.setDamage(0d);
                e.setCancelled(true);

                // still show the hurt effect, but leave the pet alive on one health
                le.damage(0.00001d);
                le.setHealth(1);
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityDamageByEntity(final EntityDamageByEntityEvent e) {
        if (!allowPetting)
            return;

        if (!(e.getDamager() instanceof Player) || !((Player) e.getDamager()).isSneaking())
            return;

        // Players and other non-listed entities are hit normally.
        if (!(e.getEntity() instanceof Animals) && !otherPettables.contains(e.getEntity().getType()))
            return;

        Player p = (Player) e.getDamager();

        // Only direct melee counts; sweep attacks and other causes still deal their damage.
        if (e.getCause() != EntityDamageEvent.DamageCause.ENTITY_ATTACK)
            return;

        e.setCancelled(true);
        e.setDamage(0);

        petCustomPet(p, (LivingEntity) e.getEntity());
    }

    private void loadConfig() {
        // Rereads config.yml from disk; a missing key falls back to the default given below.
        reloadConfig();

        FileConfiguration config = getConfig();

        petsCanDie = config.getBoolean("named-animals-can-die", false);
        allowPetting = config.getBoolean("pet-the-dog", true);
    }

    private static void setMetadata(Metadatable m, String str, Object value) {
        m.setMetadata(str, new FixedMetadataValue(instance, value));
    }

    private static void removeMetadata(Metadatable m, String str) {
        m.removeMetadata(str, instance);
    }

    private static String getName(Entity e, String prefix) {
        // A non-empty prefix gets one separating space unless its text, with colour codes
        // stripped, already ends in one.
        if (!prefix.isEmpty() && !ChatColor.stripColor(prefix).endsWith(" "))
            prefix += " ";

        if (e.getCustomName() != null)
            return prefix + e.getCustomName();
        if (e.getType() == EntityType.OCELOT)
            return prefix + "ocelot";
        // An unnamed WOLF with prefix "the" gives "the wolf"; TROPICAL_FISH gives "tropical_fish".
        return prefix + e.getType().toString().toLowerCase();
    }

    public static void petCustomPet(final Player p, final LivingEntity animal) {
        // The entity is still inside an earlier petting's effect window.
        if (animal.hasMetadata("beingPet"))
            return;

        // Nothing reads the event back, so listeners cannot change what follows.
        Bukkit.getPluginManager().callEvent(new AnimalPetEvent(p, animal));

        String name;

        if (animal instanceof Tameable) {
            Tameable t = (Tameable) animal;
            if (!t.isTamed())
                name = getName(animal, "the");
            else {
                // The owner is compared by reference; any other owner gives their name plus 's
                // before the pet's name.
                if (t.getOwner() == p)
                    name = getName(animal, "your");
                else
                    name = getName(animal, t.getOwner().getName() + "'s");
            }
        } else
            name = getName(animal, "the");

        p.sendMessage(ChatColor.GRAY + "You pet " + ChatColor.YELLOW + name + ChatColor.GRAY + ".");

        animal.getWorld().playSound(animal.getLocation(), Sound.ENTITY_HORSE_ARMOR, 0.2f, 1.4f);

        setMetadata(animal, "beingPet", true);

        // not every entity type has a matching ambient sound
        Sound ambient;
        try {
            // WOLF looks up ENTITY_WOLF_AMBIENT; a missing constant throws, so that type gets no
            // ambient sound.
            ambient = Sound.valueOf("ENTITY_" + animal.getType().toString() + "_AMBIENT");
        } catch (IllegalArgumentException ex) {
            ambient = null;
        }
        final Sound sound = ambient;

        new BukkitRunnable() {
            int cycle = 0;

            @Override
            public void run() {
                // With a 1-tick delay and 4-tick period the task runs at ticks 1, 5, 9, 13, 17 and
                // 21; the sixth run sees cycle 5, clears the mark and cancels, but still finishes
                // this body.
                if (cycle++ > 4) {
                    removeMetadata(animal, "beingPet");
                    cancel();
                }
                // cycle is already incremented here, so 1 means the first run and 4 the fourth,
                // where the sound has a 50% chance.
                if (cycle == 1 && sound != null) {
                    animal.getWorld().playSound(animal.getLocation(), sound, 1f, 1 + (float) (Math.random() * 0.5));
                }
                if (cycle == 4 && sound != null) {
                    if (Math.random() < 0.5) {
                        animal.getWorld().playSound(animal.getLocation(), sound, 1f, 1 + (float) (Math.random() * 0.5));
                    }
                }

                // Each player within 64 blocks on every axis gets one heart a block above the
                // animal, shown to that player only, on all six runs.
                animal.getNearbyEntities(64, 64, 64).forEach(e -> {
                    if (e instanceof Player) {
                        ((Player) e).spawnParticle(Particle.HEART, animal.getLocation().add(0, 1, 0), 1);
                    }
                });

            }
        }.runTaskTimer(instance, 1, 4);
    }

}
