/*
 * Bukkit player event that carries the entity a player pets; PetTheDog fires it just before it
 * sends the petting message.
 */
package evdavel.petthedog;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class AnimalPetEvent extends PlayerEvent {

    /**
     * One list shared by every instance; Bukkit finds it through the static getHandlerList.
     */
    private static final HandlerList handlers = new HandlerList();
    private LivingEntity animal;

    public AnimalPetEvent(Player p, LivingEntity animal) {
        super(p);
        this.animal = animal;
    }

    public LivingEntity getAnimal() {
        return animal;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
