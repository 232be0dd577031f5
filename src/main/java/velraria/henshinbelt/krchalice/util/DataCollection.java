/*
 * Static lookup tables that pair display names with drawable and raw-sound resource ids for single
 * cards, finishing-attack combos and a ringtone list. Each group is a set of parallel arrays read
 * by index, so the same position in the name, icon, sound and effect arrays describes the same
 * entry. Nothing here checks lengths or order, so whoever edits one array must keep its partners
 * aligned. Every field is public, static and non-final, so all readers share one array instance.
 */
package velraria.henshinbelt.krchalice.util;

import velraria.henshinbelt.krchalice.R;

public class DataCollection {

    /**
     * Names of the thirteen selectable cards. Index 0 is card 02, so card number n sits at index n
     * - 2, up to index 11 for card 13, and index 12 holds the Joker. Example: index 9 gives "11
     * Jack Fusion", and the same index picks ic_c_11_jack_fusion in iconCard and extra_fusion_jack
     * in soundCard.
     */
    public static String[] nameCard = new String[]{
            "02 Spirit",
            "03 Chop",
            "04 Float",
            "05 Drill",
            "06 Tornado",
            "07 Bio",
            "08 Reflect",
            "09 Recover",
            "10 Shuffle",
            "11 Jack Fusion",
            "12 Queen Absorb",
            "13 King Evolution",
            "Joker"
    };

    /**
     * Card icons, one per nameCard entry in the same order. Adding a card means inserting at the
     * same index here, in soundCard and in cardEfect.
     */
    public static int[] iconCard = new int[]{
            R.drawable.ic_c_02_spirit,
            R.drawable.ic_c_03_chop,
            R.drawable.ic_c_04_float,
            R.drawable.ic_c_05_drill,
            R.drawable.ic_c_06_tornado,
            R.drawable.ic_c_07_bio,
            R.drawable.ic_c_08_reflect,
            R.drawable.ic_c_09_recover,
            R.drawable.ic_c_10_shuffle,
            R.drawable.ic_c_11_jack_fusion,
            R.drawable.ic_c_12_queen_absorb,
            R.drawable.ic_c_13_king_evolution,
            R.drawable.ic_card_joker,
    };

    /**
     * Sound for each card, indexed like nameCard. Entries 9 to 12 (Jack, Queen, King, Joker) take
     * their clips from the extra_ set rather than the card_ set.
     */
    public static int[] soundCard = new int[]{
            R.raw.card_2_spirit,
            R.raw.card_3_chop,
            R.raw.card_4_float,
            R.raw.card_5_drill,
            R.raw.card_6_tornado,
            R.raw.card_7_bio,
            R.raw.card_8_reflect,
            R.raw.card_9_recover,
            R.raw.card_10_shuffle,
            R.raw.extra_fusion_jack,
            R.raw.extra_absorb_queen,
            R.raw.extra_evolution_king,
            R.raw.extra_joker,
    };

    /**
     * Full-size card images (im_ prefix), thirteen entries indexed like nameCard, with the Joker
     * at index 12 using im_c_14_joker.
     */
    public static int[] cardEfect = new int[]{
            R.drawable.im_c_02_spirit,
            R.drawable.im_c_03_chop,
            R.drawable.im_c_04_float,
            R.drawable.im_c_05_drill,
            R.drawable.im_c_06_drill,
            R.drawable.im_c_07_bio,
            R.drawable.im_c_08_reflect,
            R.drawable.im_c_09_recover,
            R.drawable.im_c_10_shuffle,
            R.drawable.im_c_11_jack_fusion,
            R.drawable.im_c_12_queen_absorb,
            R.drawable.im_c_13_king_evolution,
            R.drawable.im_c_14_joker,
    };



    /**
     * Names of the six finishing attacks. iconAttack and soundAttackFinisher hold six entries each
     * in the same order, so index 3 is "Straight", with the ic_c_02_spirit icon and the
     * extra_straight finisher sound.
     */
    public static String[] nameAttack = new String[]{
            "Spinning Wave",
            "Spinning Attack",
            "Spinning Dance",
            "Straight",
            "Straight Flush",
            "Royal Straight Flush",
    };

    /**
     * Icon for each attack, indexed like nameAttack. One card icon can serve several attacks: the
     * three Spinning attacks all show ic_c_06_tornado.
     */
    public static int[] iconAttack = new int[]{
            R.drawable.ic_c_06_tornado,
            R.drawable.ic_c_06_tornado,
            R.drawable.ic_c_06_tornado,
            R.drawable.ic_c_02_spirit,
            R.drawable.ic_c_07_bio,
            R.drawable.ic_c_10_shuffle,
    };

    /**
     * Card images that make up Spinning Wave, two entries. Its sounds sit at the same positions in
     * soundSpinningWave, which is also two long.
     */
    public static int[] spinningWave = new int[]{
            R.drawable.im_c_03_chop,
            R.drawable.im_c_06_drill,

    };

    /**
     * Two-card image sequence for Spinning Attack, matched one for one by soundSpinningAttack.
     */
    public static int[] spinningAttack = new int[]{
            R.drawable.im_c_05_drill,
            R.drawable.im_c_06_drill,
    };

    /**
     * Three-card image sequence for Spinning Dance, paired with the three clips in
     * soundSpinningDance.
     */
    public static int[] spinningDance = new int[]{
            R.drawable.im_c_04_float,
            R.drawable.im_c_05_drill,
            R.drawable.im_c_06_drill,
    };

    /**
     * Five consecutive card images, 02 through 06, for Straight; soundStraight holds the matching
     * five card clips.
     */
    public static int[] straight = new int[]{
            R.drawable.im_c_02_spirit,
            R.drawable.im_c_03_chop,
            R.drawable.im_c_04_float,
            R.drawable.im_c_05_drill,
            R.drawable.im_c_06_drill,
    };

    /**
     * Five images, 07 through 11, for Straight Flush. The fifth sound in soundStraightFlush at the
     * same position is extra_jack, not the fusion clip.
     */
    public static int[] straightFlush = new int[]{
            R.drawable.im_c_07_bio,
            R.drawable.im_c_08_reflect,
            R.drawable.im_c_09_recover,
            R.drawable.im_c_10_shuffle,
            R.drawable.im_c_11_jack_fusion,

    };

    /**
     * Five images for Royal Straight Flush, ending with im_c_01_change after the 10-to-13 cards.
     */
    public static int[] royalStraightFlush = new int[]{
            R.drawable.im_c_10_shuffle,
            R.drawable.im_c_11_jack_fusion,
            R.drawable.im_c_12_queen_absorb,
            R.drawable.im_c_13_king_evolution,
            R.drawable.im_c_01_change,

    };

    /**
     * Sound sequences for each combo. Each is the same length as the image array with the matching
     * name, so one index can step through both together.
     */
    public static int[] soundSpinningWave = new int[]{
            R.raw.card_3_chop,
            R.raw.card_6_tornado,
    };

    public static int[] soundSpinningAttack = new int[]{
            R.raw.card_5_drill,
            R.raw.card_6_tornado,
    };

    public static int[] soundSpinningDance = new int[]{
            R.raw.card_4_float,
            R.raw.card_5_drill,
            R.raw.card_6_tornado,
    };

    public static int[] soundStraight = new int[]{
            R.raw.card_2_spirit,
            R.raw.card_3_chop,
            R.raw.card_4_float,
            R.raw.card_5_drill,
            R.raw.card_6_tornado,
    };

    public static int[] soundStraightFlush = new int[]{
            R.raw.card_7_bio,
            R.raw.card_8_reflect,
            R.raw.card_9_recover,
            R.raw.card_10_shuffle,
            R.raw.extra_jack,
    };

    /**
     * Royal Straight Flush uses the extra_ rank clips (ten, jack, queen, king, ace) instead of the
     * per-card clips.
     */
    public static int[] soundRoyalStraightFlush = new int[]{
            R.raw.extra_ten,
            R.raw.extra_jack,
            R.raw.extra_queen,
            R.raw.extra_king,
            R.raw.extra_ace,

    };

    /**
     * Closing sound for each attack, indexed like nameAttack: index 0 is the Spinning Wave clip
     * and index 5 the Royal Straight Flush clip.
     */
    public static int[] soundAttackFinisher = new int[]{
            R.raw.attack_3_6_spinning_wave,
            R.raw.attack_5_6_spinning_attack,
            R.raw.attack_4_5_6_spinning_dance,
            R.raw.extra_straight,
            R.raw.extra_straight_flush,
            R.raw.extra_royal_straight_flush,
    };


    /**
     * Ringtone icons, 39 entries that match nameRingtone and soundRingtone by position. Most
     * non-card entries fall back to ic_logo_chalice. The three Spinning attacks at indexes 17 to
     * 19 use the tornado icon, and index 37, "Joker", uses ic_card_joker.
     */
    public static int[] icRingtone = new int[]{
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_c_01_change,
            R.drawable.ic_c_02_spirit,
            R.drawable.ic_c_03_chop,
            R.drawable.ic_c_04_float,
            R.drawable.ic_c_05_drill,
            R.drawable.ic_c_06_tornado,
            R.drawable.ic_c_07_bio,
            R.drawable.ic_c_08_reflect,
            R.drawable.ic_c_09_recover,
            R.drawable.ic_c_10_shuffle,
            R.drawable.ic_c_11_jack_fusion,
            R.drawable.ic_c_12_queen_absorb,
            R.drawable.ic_c_13_king_evolution,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,

            R.drawable.ic_c_06_tornado,
            R.drawable.ic_c_06_tornado,
            R.drawable.ic_c_06_tornado,

            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,

            R.drawable.ic_logo_chalice,
            R.drawable.ic_logo_chalice,
            R.drawable.ic_card_joker,
            R.drawable.ic_logo_chalice,
    };

    /**
     * Ringtone labels in list order. Index 0 is "Rouzer Scan", indexes 2 to 14 are cards 01 to 13,
     * and the rest name extra and attack clips.
     */
    public static String[] nameRingtone = new String[]{
            "Rouzer Scan",
            "Henshin",
            "01 Change",
            "02 Spirit",
            "03 Chop",
            "04 Float",
            "05 Drill",
            "06 Tornado",
            "07 Bio",
            "08 Reflect",
            "09 Recover",
            "10 Shuffle",
            "11 Jack Fusion",
            "12 Queen Absorb",
            "13 King Evolution",
            "Heart Card",
            "Heart",
            "Spinning Wave",
            "Spinning Attack",
            "Spinning Dance",
            "Ace",
            "Jack",
            "Fusion Jack",
            "Fusion Sfx 1",
            "Fusion Sfx 2",
            "Queen",
            "Queen Loop",
            "Absorb Queen",
            "King",
            "Evolution King",
            "Ten",
            "Straight",
            "Straight Flush",
            "Royal Straight Flush",
            "Four Card",
            "Full House",
            "Mighty",
            "Joker",
            "Wild",
    };

    /**
     * Raw sound for each ringtone label, in the same order, 39 entries. Unlike soundCard, this
     * list includes card 01, and cards 11 to 13 use their card_ clips.
     */
    public static int[] soundRingtone = new int[]{
            R.raw.rouzer_scan,
            R.raw.henshin,
            R.raw.card_01_change,
            R.raw.card_2_spirit,
            R.raw.card_3_chop,
            R.raw.card_4_float,
            R.raw.card_5_drill,
            R.raw.card_6_tornado,
            R.raw.card_7_bio,
            R.raw.card_8_reflect,
            R.raw.card_9_recover,
            R.raw.card_10_shuffle,
            R.raw.card_11_jack_fusion,
            R.raw.card_12_queen_absorb,
            R.raw.card_13_king_evolution,
            R.raw.heart_card,
            R.raw.heart,
            R.raw.attack_3_6_spinning_wave,
            R.raw.attack_5_6_spinning_attack,
            R.raw.attack_4_5_6_spinning_dance,
            R.raw.extra_ace,
            R.raw.extra_jack,
            R.raw.extra_fusion_jack,
            R.raw.extra_fusion_sfx_1,
            R.raw.extra_fusion_sfx_2,
            R.raw.extra_queen,
            R.raw.extra_queen_loop,
            R.raw.extra_absorb_queen,
            R.raw.extra_king,
            R.raw.extra_evolution_king,
            R.raw.extra_ten,
            R.raw.extra_straight,
            R.raw.extra_straight_flush,
            R.raw.extra_royal_straight_flush,
            R.raw.extra_four_card,
            R.raw.extra_full_house,
            R.raw.extra_mighty,
            R.raw.extra_joker,
            R.raw.extra_wild,
    };
}
