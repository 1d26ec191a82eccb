/*
 * Holds a fixed set of colors as static final long fields, color1 to color210, each packed by
 * ColorKt.Color from a long literal except color24, which is copied from
 * app.ui.ColorPalette.INSTANCE. Java computes every value once, in field order, when the class
 * first initializes, and reading any field or calling any getter starts that. Each getter only
 * returns its matching field, so a getter and its field always agree. Many literals recur across
 * fields, often as whole repeated runs, but each field is a separate call, so editing one literal
 * leaves the other copies as they were.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/** Fixed ARGB colors, numbered in declaration order and exposed through getters. */
public abstract class ColorPalette {
    /**
     * Every literal here is above Integer.MAX_VALUE, so the L suffix is required; without it the
     * literals would not compile. Each value goes through ColorKt.Color when the class initializes, so
     * these fields are not compile-time constants. Callers read them at run time instead of
     * inlining them, so a changed value needs no rebuild of callers.
     */
    public static final long color1 = ColorKt.Color(4278214825L);
    /**
     * color2 holds the same literal as color6, color10, color14, color17, color19 and many later
     * fields; changing it here changes only color2 and what getColor2 returns.
     */
    public static final long color2 = ColorKt.Color(4294967295L);
    public static final long color3 = ColorKt.Color(4282950143L);
    public static final long color4 = ColorKt.Color(4278194469L);
    /**
     * color5 to color8 and color9 to color12 hold the same four literals in the same order, so a
     * change meant for both runs has to be made in both; getColor9 to getColor12 return the second
     * run.
     */
    public static final long color5 = ColorKt.Color(4278216326L);
    public static final long color6 = ColorKt.Color(4294967295L);
    public static final long color7 = ColorKt.Color(4280862204L);
    public static final long color8 = ColorKt.Color(4278202176L);
    public static final long color9 = ColorKt.Color(4278216326L);
    public static final long color10 = ColorKt.Color(4294967295L);
    public static final long color11 = ColorKt.Color(4280862204L);
    public static final long color12 = ColorKt.Color(4278202176L);
    public static final long color13 = ColorKt.Color(4290386458L);
    public static final long color14 = ColorKt.Color(4294967295L);
    public static final long color15 = ColorKt.Color(4294957782L);
    public static final long color16 = ColorKt.Color(4282449922L);
    public static final long color17 = ColorKt.Color(4294967295L);
    /**
     * color18 shares its literal with color53 and color88.
     */
    public static final long color18 = ColorKt.Color(4279770146L);
    public static final long color19 = ColorKt.Color(4294967295L);
    /**
     * color20 shares its literal with color55, color137, color172 and color207.
     */
    public static final long color20 = ColorKt.Color(4280032027L);
    /**
     * color21 shares its literal with color56 and color91.
     */
    public static final long color21 = ColorKt.Color(4292928483L);
    /**
     * color22 shares its literal with color126, color129, color161 and color196.
     */
    public static final long color22 = ColorKt.Color(4282664776L);
    /**
     * Static fields initialize in textual order, so color1 to color23 are already set when color24
     * reads app.ui.ColorPalette.INSTANCE, and color25 onward are not yet set at that moment.
     */
    public static final long color23 = ColorKt.Color(4285823096L);
    /**
     * The only entry not built from a literal. It is read from app.ui.ColorPalette.INSTANCE when this class initializes,
     * so app.ui.ColorPalette must be usable at that point. Its value is whatever app.ui.ColorPalette.INSTANCE.getPaleBlueGray() returns then.
     */
    public static final long color24 = app.ui.ColorPalette.INSTANCE.getPaleBlueGray();
    /**
     * color24 names app.ui.ColorPalette with its full package because, inside this class, the
     * simple name ColorPalette means this class. If that read throws, initialization stops before
     * color25, the first access fails with ExceptionInInitializerError, and later accesses fail
     * with NoClassDefFoundError.
     */
    public static final long color25 = ColorKt.Color(4278190080L);
    public static final long color26 = ColorKt.Color(4281413680L);
    public static final long color27 = ColorKt.Color(4294242543L);
    public static final long color28 = ColorKt.Color(4288858623L);
    public static final long color29 = ColorKt.Color(4292729305L);
    public static final long color30 = ColorKt.Color(4294768888L);
    public static final long color31 = ColorKt.Color(4294967295L);
    public static final long color32 = ColorKt.Color(4294967295L);
    public static final long color33 = ColorKt.Color(4294967295L);
    public static final long color34 = ColorKt.Color(4294967295L);
    public static final long color35 = ColorKt.Color(4294967295L);
    /**
     * color36 shares its literal with color73; from color36 to color47 each odd-numbered field
     * holds the color2 literal and alternates with the even-numbered ones.
     */
    public static final long color36 = ColorKt.Color(4278207610L);
    public static final long color37 = ColorKt.Color(4294967295L);
    public static final long color38 = ColorKt.Color(4278220750L);
    public static final long color39 = ColorKt.Color(4294967295L);
    /**
     * color40 to color43 are repeated exactly by color44 to color47.
     */
    public static final long color40 = ColorKt.Color(4278208864L);
    public static final long color41 = ColorKt.Color(4294967295L);
    public static final long color42 = ColorKt.Color(4278222500L);
    public static final long color43 = ColorKt.Color(4294967295L);
    public static final long color44 = ColorKt.Color(4278208864L);
    public static final long color45 = ColorKt.Color(4294967295L);
    public static final long color46 = ColorKt.Color(4278222500L);
    public static final long color47 = ColorKt.Color(4294967295L);
    /**
     * color48 and color85 share a literal, but the runs around them differ: color83 and color50
     * hold different literals.
     */
    public static final long color48 = ColorKt.Color(4287365129L);
    public static final long color49 = ColorKt.Color(4294967295L);
    public static final long color50 = ColorKt.Color(4292490286L);
    public static final long color51 = ColorKt.Color(4294967295L);
    /**
     * color52 to color54 repeat as color87 to color89 and color56 repeats as color91, but color55
     * and color90 hold different literals, so the two runs are not interchangeable.
     */
    public static final long color52 = ColorKt.Color(4294507007L);
    public static final long color53 = ColorKt.Color(4279770146L);
    public static final long color54 = ColorKt.Color(4294768888L);
    public static final long color55 = ColorKt.Color(4280032027L);
    public static final long color56 = ColorKt.Color(4292928483L);
    /**
     * color57, color93 and color94 all hold one literal.
     */
    public static final long color57 = ColorKt.Color(4282401604L);
    public static final long color58 = ColorKt.Color(4284244064L);
    public static final long color59 = ColorKt.Color(4286086012L);
    /**
     * color60 to color65 repeat the literals of color25 to color30 in order.
     */
    public static final long color60 = ColorKt.Color(4278190080L);
    public static final long color61 = ColorKt.Color(4281413680L);
    public static final long color62 = ColorKt.Color(4294242543L);
    public static final long color63 = ColorKt.Color(4288858623L);
    public static final long color64 = ColorKt.Color(4292729305L);
    public static final long color65 = ColorKt.Color(4294768888L);
    public static final long color66 = ColorKt.Color(4294967295L);
    /**
     * color67 to color70 repeat as color102 to color105; color70's literal also appears in
     * color125, color131, color166 and color201.
     */
    public static final long color67 = ColorKt.Color(4294374386L);
    public static final long color68 = ColorKt.Color(4294045164L);
    public static final long color69 = ColorKt.Color(4293650407L);
    public static final long color70 = ColorKt.Color(4293255905L);
    /**
     * color71 to color82 alternate like color36 to color47, but here the color2 literal sits in
     * the even-numbered fields; color73 matches color36, and color77 and color81 match color40.
     */
    public static final long color71 = ColorKt.Color(4278199107L);
    public static final long color72 = ColorKt.Color(4294967295L);
    public static final long color73 = ColorKt.Color(4278207610L);
    public static final long color74 = ColorKt.Color(4294967295L);
    /**
     * color75 to color78 are repeated exactly by color79 to color82.
     */
    public static final long color75 = ColorKt.Color(4278199860L);
    public static final long color76 = ColorKt.Color(4294967295L);
    public static final long color77 = ColorKt.Color(4278208864L);
    public static final long color78 = ColorKt.Color(4294967295L);
    public static final long color79 = ColorKt.Color(4278199860L);
    public static final long color80 = ColorKt.Color(4294967295L);
    public static final long color81 = ColorKt.Color(4278208864L);
    public static final long color82 = ColorKt.Color(4294967295L);
    public static final long color83 = ColorKt.Color(4283301890L);
    public static final long color84 = ColorKt.Color(4294967295L);
    public static final long color85 = ColorKt.Color(4287365129L);
    public static final long color86 = ColorKt.Color(4294967295L);
    public static final long color87 = ColorKt.Color(4294507007L);
    public static final long color88 = ColorKt.Color(4279770146L);
    public static final long color89 = ColorKt.Color(4294768888L);
    public static final long color90 = ColorKt.Color(4278190080L);
    public static final long color91 = ColorKt.Color(4292928483L);
    public static final long color92 = ColorKt.Color(4280362277L);
    public static final long color93 = ColorKt.Color(4282401604L);
    public static final long color94 = ColorKt.Color(4282401604L);
    /**
     * color95 to color100 follow color25 to color30, except that color97 holds the color2 literal
     * and color98 holds a literal found nowhere else in that run.
     */
    public static final long color95 = ColorKt.Color(4278190080L);
    public static final long color96 = ColorKt.Color(4281413680L);
    public static final long color97 = ColorKt.Color(4294967295L);
    public static final long color98 = ColorKt.Color(4293127679L);
    public static final long color99 = ColorKt.Color(4292729305L);
    public static final long color100 = ColorKt.Color(4294768888L);
    public static final long color101 = ColorKt.Color(4294967295L);
    public static final long color102 = ColorKt.Color(4294374386L);
    public static final long color103 = ColorKt.Color(4294045164L);
    public static final long color104 = ColorKt.Color(4293650407L);
    public static final long color105 = ColorKt.Color(4293255905L);
    /**
     * color106 shares its literal with color28 and color63.
     */
    public static final long color106 = ColorKt.Color(4288858623L);
    public static final long color107 = ColorKt.Color(4278202715L);
    /**
     * color108 shares its literal with color38.
     */
    public static final long color108 = ColorKt.Color(4278220750L);
    public static final long color109 = ColorKt.Color(4294967295L);
    /**
     * color110 to color113 repeat as color114 to color117; color145 and color147 also match
     * color110 and color112, while color146 differs from color111.
     */
    public static final long color110 = ColorKt.Color(4287158527L);
    public static final long color111 = ColorKt.Color(4278203719L);
    public static final long color112 = ColorKt.Color(4278235879L);
    public static final long color113 = ColorKt.Color(4278197545L);
    public static final long color114 = ColorKt.Color(4287158527L);
    public static final long color115 = ColorKt.Color(4278203719L);
    public static final long color116 = ColorKt.Color(4278235879L);
    public static final long color117 = ColorKt.Color(4278197545L);
    public static final long color118 = ColorKt.Color(4294948011L);
    public static final long color119 = ColorKt.Color(4285071365L);
    public static final long color120 = ColorKt.Color(4287823882L);
    /**
     * color121 shares its literal with color15.
     */
    public static final long color121 = ColorKt.Color(4294957782L);
    /**
     * color122 to color124 recur as color157 to color159 and again as color192 to color194;
     * color124 also opens the seven-value run that starts at color134.
     */
    public static final long color122 = ColorKt.Color(4279178266L);
    public static final long color123 = ColorKt.Color(4292862699L);
    public static final long color124 = ColorKt.Color(4279505683L);
    public static final long color125 = ColorKt.Color(4293255905L);
    public static final long color126 = ColorKt.Color(4282664776L);
    public static final long color127 = ColorKt.Color(4291086280L);
    public static final long color128 = ColorKt.Color(4287533458L);
    public static final long color129 = ColorKt.Color(4282664776L);
    public static final long color130 = ColorKt.Color(4278190080L);
    public static final long color131 = ColorKt.Color(4293255905L);
    public static final long color132 = ColorKt.Color(4281413680L);
    /**
     * color133 holds the same literal as color1.
     */
    public static final long color133 = ColorKt.Color(4278214825L);
    /**
     * color134 to color140 form a seven-value run repeated in order by color169 to color175 and by
     * color204 to color210.
     */
    public static final long color134 = ColorKt.Color(4279505683L);
    public static final long color135 = ColorKt.Color(4282005817L);
    public static final long color136 = ColorKt.Color(4279111182L);
    public static final long color137 = ColorKt.Color(4280032027L);
    public static final long color138 = ColorKt.Color(4280295199L);
    public static final long color139 = ColorKt.Color(4280953386L);
    public static final long color140 = ColorKt.Color(4281676852L);
    /**
     * color141 shares its literal with color178.
     */
    public static final long color141 = ColorKt.Color(4289383935L);
    public static final long color142 = ColorKt.Color(4278196015L);
    public static final long color143 = ColorKt.Color(4278227966L);
    /**
     * color144 to color147 are repeated by color148 to color151; color144 holds the same literal
     * as color25.
     */
    public static final long color144 = ColorKt.Color(4278190080L);
    public static final long color145 = ColorKt.Color(4287158527L);
    public static final long color146 = ColorKt.Color(4278197288L);
    public static final long color147 = ColorKt.Color(4278235879L);
    public static final long color148 = ColorKt.Color(4278190080L);
    public static final long color149 = ColorKt.Color(4287158527L);
    public static final long color150 = ColorKt.Color(4278197288L);
    public static final long color151 = ColorKt.Color(4278235879L);
    public static final long color152 = ColorKt.Color(4278190080L);
    /**
     * color153 shares its literal with color190.
     */
    public static final long color153 = ColorKt.Color(4294949553L);
    public static final long color154 = ColorKt.Color(4281794561L);
    public static final long color155 = ColorKt.Color(4294923337L);
    public static final long color156 = ColorKt.Color(4278190080L);
    public static final long color157 = ColorKt.Color(4279178266L);
    public static final long color158 = ColorKt.Color(4292862699L);
    public static final long color159 = ColorKt.Color(4279505683L);
    public static final long color160 = ColorKt.Color(4294900473L);
    public static final long color161 = ColorKt.Color(4282664776L);
    /**
     * color162, color198 and color199 all hold one literal.
     */
    public static final long color162 = ColorKt.Color(4291349452L);
    public static final long color163 = ColorKt.Color(4288717732L);
    public static final long color164 = ColorKt.Color(4286612612L);
    /**
     * The pair color165 and color166 matches color130 and color131 and recurs as color200 and
     * color201.
     */
    public static final long color165 = ColorKt.Color(4278190080L);
    public static final long color166 = ColorKt.Color(4293255905L);
    /**
     * color167 matches color139 and color174.
     */
    public static final long color167 = ColorKt.Color(4280953386L);
    public static final long color168 = ColorKt.Color(4278208899L);
    public static final long color169 = ColorKt.Color(4279505683L);
    public static final long color170 = ColorKt.Color(4282005817L);
    public static final long color171 = ColorKt.Color(4279111182L);
    public static final long color172 = ColorKt.Color(4280032027L);
    public static final long color173 = ColorKt.Color(4280295199L);
    public static final long color174 = ColorKt.Color(4280953386L);
    public static final long color175 = ColorKt.Color(4281676852L);
    /**
     * From color177 to color191 each odd-numbered field holds the color25 literal, while the
     * even-numbered fields between them vary.
     */
    public static final long color176 = ColorKt.Color(4294638335L);
    public static final long color177 = ColorKt.Color(4278190080L);
    public static final long color178 = ColorKt.Color(4289383935L);
    public static final long color179 = ColorKt.Color(4278190080L);
    /**
     * color179 to color182 are repeated by color183 to color186.
     */
    public static final long color180 = ColorKt.Color(4294441983L);
    public static final long color181 = ColorKt.Color(4278190080L);
    public static final long color182 = ColorKt.Color(4286502399L);
    public static final long color183 = ColorKt.Color(4278190080L);
    public static final long color184 = ColorKt.Color(4294441983L);
    public static final long color185 = ColorKt.Color(4278190080L);
    public static final long color186 = ColorKt.Color(4286502399L);
    public static final long color187 = ColorKt.Color(4278190080L);
    public static final long color188 = ColorKt.Color(4294965753L);
    public static final long color189 = ColorKt.Color(4278190080L);
    public static final long color190 = ColorKt.Color(4294949553L);
    public static final long color191 = ColorKt.Color(4278190080L);
    public static final long color192 = ColorKt.Color(4279178266L);
    public static final long color193 = ColorKt.Color(4292862699L);
    public static final long color194 = ColorKt.Color(4279505683L);
    /**
     * color192 to color196 mirror color157 to color161, except that color160 holds a different
     * literal from color195.
     */
    public static final long color195 = ColorKt.Color(4294967295L);
    public static final long color196 = ColorKt.Color(4282664776L);
    public static final long color197 = ColorKt.Color(4294507516L);
    public static final long color198 = ColorKt.Color(4291349452L);
    public static final long color199 = ColorKt.Color(4291349452L);
    public static final long color200 = ColorKt.Color(4278190080L);
    public static final long color201 = ColorKt.Color(4293255905L);
    public static final long color202 = ColorKt.Color(4278190080L);
    public static final long color203 = ColorKt.Color(4278201168L);
    /**
     * color204 to color210 are the third copy of the run that begins at color134, so getColor204
     * to getColor210 return the same values as getColor134 to getColor140.
     */
    public static final long color204 = ColorKt.Color(4279505683L);
    public static final long color205 = ColorKt.Color(4282005817L);
    public static final long color206 = ColorKt.Color(4279111182L);
    public static final long color207 = ColorKt.Color(4280032027L);
    public static final long color208 = ColorKt.Color(4280295199L);
    public static final long color209 = ColorKt.Color(4280953386L);
    /**
     * color210 is initialized last, and a getter call first completes class initialization, so
     * each getter sees its field already set.
     */
    public static final long color210 = ColorKt.Color(4281676852L);

    /**
     * Getters appear in no numeric order, so find one by its number. Like a field read, a getter
     * call starts class initialization if it has not run yet.
     */
    public static final long getColor168() {
        return color168;
    }

    /**
     * Returns the same value as getColor131, getColor166 and getColor201, because the four fields
     * share one literal.
     */
    public static final long getColor125() {
        return color125;
    }

    /**
     * Returns the same value as getColor25 and getColor95, among the many getters whose fields
     * share that literal.
     */
    public static final long getColor60() {
        return color60;
    }

    public static final long getColor204() {
        return color204;
    }

    public static final long getColor28() {
        return color28;
    }

    public static final long getColor195() {
        return color195;
    }

    public static final long getColor112() {
        return color112;
    }

    public static final long getColor169() {
        return color169;
    }

    public static final long getColor98() {
        return color98;
    }

    public static final long getColor160() {
        return color160;
    }

    public static final long getColor182() {
        return color182;
    }

    public static final long getColor29() {
        return color29;
    }

    public static final long getColor63() {
        return color63;
    }

    public static final long getColor20() {
        return color20;
    }

    /**
     * Returns the same value as getColor112, getColor116 and getColor151.
     */
    public static final long getColor147() {
        return color147;
    }

    public static final long getColor99() {
        return color99;
    }

    public static final long getColor131() {
        return color131;
    }

    public static final long getColor90() {
        return color90;
    }

    public static final long getColor7() {
        return color7;
    }

    public static final long getColor64() {
        return color64;
    }

    public static final long getColor201() {
        return color201;
    }

    public static final long getColor55() {
        return color55;
    }

    public static final long getColor77() {
        return color77;
    }

    public static final long getColor19() {
        return color19;
    }

    public static final long getColor166() {
        return color166;
    }

    public static final long getColor127() {
        return color127;
    }

    public static final long getColor42() {
        return color42;
    }

    public static final long getColor89() {
        return color89;
    }

    public static final long getColor26() {
        return color26;
    }

    public static final long getColor197() {
        return color197;
    }

    public static final long getColor110() {
        return color110;
    }

    public static final long getColor54() {
        return color54;
    }

    public static final long getColor96() {
        return color96;
    }

    public static final long getColor162() {
        return color162;
    }

    public static final long getColor180() {
        return color180;
    }

    public static final long getColor126() {
        return color126;
    }

    public static final long getColor61() {
        return color61;
    }

    public static final long getColor22() {
        return color22;
    }

    public static final long getColor145() {
        return color145;
    }

    public static final long getColor196() {
        return color196;
    }

    public static final long getColor123() {
        return color123;
    }

    public static final long getColor92() {
        return color92;
    }

    public static final long getColor75() {
        return color75;
    }

    public static final long getColor161() {
        return color161;
    }

    public static final long getColor193() {
        return color193;
    }

    public static final long getColor57() {
        return color57;
    }

    public static final long getColor40() {
        return color40;
    }

    public static final long getColor21() {
        return color21;
    }

    public static final long getColor158() {
        return color158;
    }

    public static final long getColor117() {
        return color117;
    }

    public static final long getColor135() {
        return color135;
    }

    public static final long getColor91() {
        return color91;
    }

    public static final long getColor18() {
        return color18;
    }

    public static final long getColor187() {
        return color187;
    }

    public static final long getColor205() {
        return color205;
    }

    public static final long getColor56() {
        return color56;
    }

    public static final long getColor88() {
        return color88;
    }

    public static final long getColor152() {
        return color152;
    }

    public static final long getColor170() {
        return color170;
    }

    public static final long getColor116() {
        return color116;
    }

    public static final long getColor53() {
        return color53;
    }

    public static final long getColor12() {
        return color12;
    }

    public static final long getColor30() {
        return color30;
    }

    public static final long getColor186() {
        return color186;
    }

    public static final long getColor121() {
        return color121;
    }

    public static final long getColor82() {
        return color82;
    }

    public static final long getColor100() {
        return color100;
    }

    public static final long getColor151() {
        return color151;
    }

    public static final long getColor191() {
        return color191;
    }

    public static final long getColor47() {
        return color47;
    }

    public static final long getColor65() {
        return color65;
    }

    public static final long getColor11() {
        return color11;
    }

    public static final long getColor156() {
        return color156;
    }

    public static final long getColor115() {
        return color115;
    }

    public static final long getColor138() {
        return color138;
    }

    public static final long getColor81() {
        return color81;
    }

    public static final long getColor16() {
        return color16;
    }

    public static final long getColor185() {
        return color185;
    }

    public static final long getColor208() {
        return color208;
    }

    public static final long getColor46() {
        return color46;
    }

    public static final long getColor86() {
        return color86;
    }

    public static final long getColor150() {
        return color150;
    }

    public static final long getColor173() {
        return color173;
    }

    public static final long getColor114() {
        return color114;
    }

    public static final long getColor51() {
        return color51;
    }

    public static final long getColor10() {
        return color10;
    }

    public static final long getColor139() {
        return color139;
    }

    public static final long getColor184() {
        return color184;
    }

    public static final long getColor119() {
        return color119;
    }

    public static final long getColor80() {
        return color80;
    }

    public static final long getColor209() {
        return color209;
    }

    public static final long getColor149() {
        return color149;
    }

    public static final long getColor189() {
        return color189;
    }

    public static final long getColor45() {
        return color45;
    }

    public static final long getColor174() {
        return color174;
    }

    public static final long getColor9() {
        return color9;
    }

    public static final long getColor154() {
        return color154;
    }

    public static final long getColor128() {
        return color128;
    }

    public static final long getColor34() {
        return color34;
    }

    public static final long getColor79() {
        return color79;
    }

    public static final long getColor14() {
        return color14;
    }

    /**
     * Returns the same value as getColor162 and getColor199.
     */
    public static final long getColor198() {
        return color198;
    }

    public static final long getColor104() {
        return color104;
    }

    public static final long getColor44() {
        return color44;
    }

    public static final long getColor122() {
        return color122;
    }

    public static final long getColor84() {
        return color84;
    }

    public static final long getColor163() {
        return color163;
    }

    public static final long getColor69() {
        return color69;
    }

    public static final long getColor192() {
        return color192;
    }

    public static final long getColor49() {
        return color49;
    }

    public static final long getColor23() {
        return color23;
    }

    public static final long getColor140() {
        return color140;
    }

    public static final long getColor157() {
        return color157;
    }

    public static final long getColor109() {
        return color109;
    }

    public static final long getColor93() {
        return color93;
    }

    public static final long getColor210() {
        return color210;
    }

    public static final long getColor17() {
        return color17;
    }

    public static final long getColor179() {
        return color179;
    }

    public static final long getColor58() {
        return color58;
    }

    public static final long getColor175() {
        return color175;
    }

    public static final long getColor87() {
        return color87;
    }

    public static final long getColor144() {
        return color144;
    }

    public static final long getColor129() {
        return color129;
    }

    public static final long getColor35() {
        return color35;
    }

    public static final long getColor52() {
        return color52;
    }

    public static final long getColor4() {
        return color4;
    }

    public static final long getColor199() {
        return color199;
    }

    public static final long getColor105() {
        return color105;
    }

    public static final long getColor120() {
        return color120;
    }

    public static final long getColor74() {
        return color74;
    }

    public static final long getColor164() {
        return color164;
    }

    public static final long getColor70() {
        return color70;
    }

    public static final long getColor190() {
        return color190;
    }

    public static final long getColor39() {
        return color39;
    }

    /**
     * Returns the long copied from app.ui.ColorPalette.INSTANCE during class initialization;
     * because color24 is a final primitive set once, a value that object returns later is not
     * reflected here.
     */
    public static final long getColor24() {
        return color24;
    }

    public static final long getColor33() {
        return color33;
    }

    public static final long getColor155() {
        return color155;
    }

    public static final long getColor107() {
        return color107;
    }

    /**
     * Returns the same value as getColor93 and getColor57.
     */
    public static final long getColor94() {
        return color94;
    }

    public static final long getColor103() {
        return color103;
    }

    public static final long getColor15() {
        return color15;
    }

    public static final long getColor177() {
        return color177;
    }

    public static final long getColor59() {
        return color59;
    }

    public static final long getColor68() {
        return color68;
    }

    public static final long getColor85() {
        return color85;
    }

    public static final long getColor142() {
        return color142;
    }

    public static final long getColor108() {
        return color108;
    }

    public static final long getColor137() {
        return color137;
    }

    public static final long getColor50() {
        return color50;
    }

    /**
     * Returns the same value as getColor6, getColor10, getColor14 and the other getters whose
     * fields hold the color2 literal.
     */
    public static final long getColor2() {
        return color2;
    }

    public static final long getColor178() {
        return color178;
    }

    public static final long getColor207() {
        return color207;
    }

    public static final long getColor118() {
        return color118;
    }

    public static final long getColor72() {
        return color72;
    }

    public static final long getColor143() {
        return color143;
    }

    public static final long getColor172() {
        return color172;
    }

    public static final long getColor188() {
        return color188;
    }

    public static final long getColor37() {
        return color37;
    }

    public static final long getColor3() {
        return color3;
    }

    public static final long getColor32() {
        return color32;
    }

    public static final long getColor153() {
        return color153;
    }

    public static final long getColor113() {
        return color113;
    }

    public static final long getColor73() {
        return color73;
    }

    public static final long getColor102() {
        return color102;
    }

    public static final long getColor13() {
        return color13;
    }

    public static final long getColor183() {
        return color183;
    }

    public static final long getColor38() {
        return color38;
    }

    public static final long getColor67() {
        return color67;
    }

    public static final long getColor83() {
        return color83;
    }

    public static final long getColor148() {
        return color148;
    }

    public static final long getColor106() {
        return color106;
    }

    public static final long getColor136() {
        return color136;
    }

    public static final long getColor48() {
        return color48;
    }

    public static final long getColor8() {
        return color8;
    }

    public static final long getColor176() {
        return color176;
    }

    public static final long getColor206() {
        return color206;
    }

    public static final long getColor132() {
        return color132;
    }

    public static final long getColor78() {
        return color78;
    }

    public static final long getColor141() {
        return color141;
    }

    public static final long getColor171() {
        return color171;
    }

    public static final long getColor202() {
        return color202;
    }

    public static final long getColor43() {
        return color43;
    }

    public static final long getColor71() {
        return color71;
    }

    public static final long getColor31() {
        return color31;
    }

    public static final long getColor167() {
        return color167;
    }

    public static final long getColor111() {
        return color111;
    }

    public static final long getColor36() {
        return color36;
    }

    public static final long getColor101() {
        return color101;
    }

    public static final long getColor27() {
        return color27;
    }

    public static final long getColor181() {
        return color181;
    }

    public static final long getColor130() {
        return color130;
    }

    public static final long getColor66() {
        return color66;
    }

    public static final long getColor97() {
        return color97;
    }

    /**
     * Returns the same value as getColor150, but not the same as getColor111, although getColor145
     * and getColor147 match getColor110 and getColor112.
     */
    public static final long getColor146() {
        return color146;
    }

    public static final long getColor200() {
        return color200;
    }

    public static final long getColor124() {
        return color124;
    }

    public static final long getColor62() {
        return color62;
    }

    public static final long getColor6() {
        return color6;
    }

    public static final long getColor165() {
        return color165;
    }

    public static final long getColor194() {
        return color194;
    }

    /**
     * Returns the same value as color1, since the two fields share one literal.
     */
    public static final long getColor133() {
        return color133;
    }

    public static final long getColor76() {
        return color76;
    }

    public static final long getColor25() {
        return color25;
    }

    public static final long getColor159() {
        return color159;
    }

    public static final long getColor203() {
        return color203;
    }

    public static final long getColor41() {
        return color41;
    }

    public static final long getColor95() {
        return color95;
    }

    /**
     * Returns the same value as getColor169 and getColor204, because the three fields share one
     * literal.
     */
    public static final long getColor134() {
        return color134;
    }
}
