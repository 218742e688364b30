/*
 * Builds a round mode control from mainGui images and switches it between a skiing and a shooting
 * look. The constructor stacks a base circle, a tinted inner circle and both icons. It starts the
 * shooting icon with w0(false) and the inner circle with skiingColor, which is what
 * setSkiingMode(true) sets, so a new toggle begins in skiing mode with no extra call.
 */
package app.ui;

import brilenex.core.GameAssets;
import c3.e_2;
import e3.f_2;
import g2.b_2;

public class ModeToggle extends e_2
{
    private final f_2
            circle,
            skiingIcon,
            shootingIcon;

    private final b_2
            skiingColor = new b_2(373575935),
            shootingColor = new b_2(560429311);

    public ModeToggle(GameAssets assets, boolean small)
    {
        // 115 / 2f gives 57.5 for the small variant, and the same value is used for both arguments
        // of t0.
        float size = small ? 115 / 2f : 115;

        t0(size, size);
        l0(K() / 2, A() / 2);

        f_2 stateIcon = new f_2(assets.getRegion("mainGui", "circleLarge"));
        stateIcon.t0(K(), A());
        F0(stateIcon);

        circle = new f_2(assets.getRegion("mainGui", "circleLarge"));
        circle.t0(K() - 8, A() - 8);
        circle.o0(4f, 4f);
        circle.h0(skiingColor);
        F0(circle);

        skiingIcon = new f_2(assets.getRegion("mainGui", "skiing"));
        skiingIcon.o0(8f, 8f);
        F0(skiingIcon);

        shootingIcon = new f_2(assets.getRegion("mainGui", "shooting"));
        shootingIcon.o0(12f, 8f);
        shootingIcon.w0(false);
        F0(shootingIcon);

        // The small variant passes 0.5 to r0 and halves each icon offset (8 to 4, 12 to 6),
        // replacing the o0 calls above.
        if (small)
        {
            skiingIcon.r0(0.5f);
            skiingIcon.o0(4f, 4f);

            shootingIcon.r0(0.5f);
            shootingIcon.o0(6f, 4f);
        }
    }

    public void setSkiingMode(boolean skiingMode)
    {
        if (skiingMode)
        {
            skiingIcon.w0(true);
            shootingIcon.w0(false);
            circle.h0(skiingColor);
        }
        else
        {
            skiingIcon.w0(false);
            shootingIcon.w0(true);
            circle.h0(shootingColor);
        }
    }
}
