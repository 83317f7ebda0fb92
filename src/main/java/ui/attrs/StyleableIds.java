/*
 * Holds named int arrays of attribute resource values, each listed in ascending order. Entries are
 * distinguished only by their value and position, so inserting or removing one shifts the
 * positions of every later entry in that array.
 */
package ui.attrs;

public abstract class StyleableIds {
    public static final int[] bannerAttrs = {16843065, 2130969203, 2130969241, 2130969246, 2130969481, 2130969696, 2130969699,
            2130969965, 2130969968, 2130969975};
    public static final int[] buttonAttrs = {16843039, 16843040, 16843840, 2130968669, 2130968696, 2130968697, 2130968698,
            2130968699, 2130968700, 2130968702, 2130968703, 2130968704, 2130968705, 2130969191, 2130969397, 2130969398,
            2130969399, 2130969564, 2130969566, 2130969567, 2130969571, 2130969682, 2130969690, 2130969695};
    public static final int[] cardAttrs = {2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761,
            2130968762, 2130968763, 2130968764, 2130968765};
    public static final int[] dialogAttrs = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968820,
            2130968821, 2130968825, 2130968826, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835,
            2130968836, 2130968837, 2130968838, 2130968839, 2130968844, 2130968845, 2130968846, 2130968848, 2130968864,
            2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130969084, 2130969204, 2130969220,
            2130969225, 2130969652, 2130969682, 2130969690, 2130969702, 2130969885, 2130969900};
    public static final int[] snackbarAttrs = {2130969242, 2130969244, 2130969245};
    public static final int[] tabTextAttrs = {2130968860, 2130968863};
    public static final int[] dividerAttrs = {2130968861, 2130969428, 2130969680};
    public static final int[] toolbarAttrs = {2130968694, 2130968695};
    /**
     * iconAttrs holds only the first value of toolbarAttrs.
     */
    public static final int[] iconAttrs = {2130968694};
    public static final int[] textAttrs = {16843017, 16843264, 2130969185};
    public static final int[] menuAttrs = {16843296, 16843916, 2130969056, 2130969722, 2130969723, 2130969724, 2130969725};
    public static final int[] progressAttrs = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670,
            2130968980, 2130969066, 2130969219, 2130969221, 2130969222, 2130969223, 2130969226, 2130969227, 2130969652,
            2130969682, 2130969690, 2130969775, 2130969776, 2130969950};
    public static final int[] sliderAttrs = {16842766, 2130968818, 2130969679, 2130969729};
    /**
     * This array shares 2130968669 with buttonAttrs, progressAttrs, badgeAttrs and carouselAttrs.
     */
    public static final int[] checkboxAttrs = {16843277, 2130968669, 2130969007, 2130969008, 2130969009, 2130969010, 2130969547,
            2130969631, 2130970026, 2130970027, 2130970028};
    public static final int[] switchAttrs = {16843191, 16843192, 16843193, 16843194, 2130969257, 2130969269, 2130969270,
            2130969277, 2130969278, 2130969283};
    public static final int[] tabAttrs = {16843015, 2130968735, 2130968737, 2130968739, 2130968740, 2130968745, 2130968811,
            2130968827, 2130969087, 2130969094, 2130969993};
    /**
     * dropdownAttrs repeats the last two values of tabAttrs in the same order.
     */
    public static final int[] dropdownAttrs = {2130968745, 2130969993};
    /**
     * Both values also appear, in the same order, in buttonAttrs, dialogAttrs, progressAttrs,
     * badgeAttrs, carouselAttrs and motionAttrs.
     */
    public static final int[] imageAttrs = {2130969682, 2130969690};
    public static final int[] textInputAttrs = {16843958, 16844159, 2130969374};
    /**
     * fabAttrs shares its last two values with textInputAttrs and differs only in the first.
     */
    public static final int[] fabAttrs = {16842804, 16844159, 2130969374};
    public static final int[] themeAttrs = {2130969393, 2130969395, 2130969540, 2130969784, 2130969936};
    /**
     * Its single value is also the middle entry of dividerAttrs.
     */
    public static final int[] tooltipAttrs = {2130969428};
    public static final int[] windowAttrs = {2130968701};
    public static final int[] chipAttrs = {2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968981, 2130968982,
            2130968983, 2130968984, 2130968985};
    public static final int[] badgeAttrs = {16843039, 16843040, 16843840, 2130968669, 2130968696, 2130968974, 2130969682,
            2130969690};
    public static final int[] carouselAttrs = {16843039, 2130968612, 2130968639, 2130968666, 2130968669, 2130968670, 2130969066,
            2130969448, 2130969682, 2130969690};
    public static final int[] listAttrs = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969172, 2130969181, 2130969840, 2130969895};
    public static final int[] radioAttrs = {2130969890};
    /**
     * The longest array; although its values span several lines, they form one ascending list, and
     * a value's position counts across all of those lines.
     */
    public static final int[] motionAttrs = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968717,
            2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726,
            2130968727, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968994, 2130968995,
            2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969095, 2130969096, 2130969099, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969210, 2130969211, 2130969212, 2130969213, 2130969575, 2130969576,
            2130969577, 2130969578, 2130969579, 2130969591, 2130969592, 2130969593, 2130969615, 2130969616, 2130969617,
            2130969682, 2130969690, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761,
            2130969790, 2130969791, 2130969792};
    public static final int[] rangeAttrs = {16842804, 2130969082, 2130969083};
}
