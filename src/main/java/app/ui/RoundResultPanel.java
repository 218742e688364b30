package app.ui;

import brilenex.core.GameAssets;
import c3.e_2;
import e3.f_2;
import e3.i_2;
import g2.b_2;
import g3.n_2;
import app.catalog.Card;

import java.util.Locale;

public class RoundResultPanel
    extends e_2
{
    private final float
        width = 528,
        height = 156;

    private final f_2
        leftBox,
        rightBox,
        skiingIcon,
        shootingIcon,
        speedIcon,
        accuracyIcon;

    private final i_2
        primaryLabel,
        secondaryLabel,
        heartRateLabel,
        speedLabel,
        resultLabel;

    private final b_2[]
        skiingColors =
        {
            new b_2(373575935), new b_2(1296911871), new b_2(1346639615)
        },
        skiingBoxColors =
        {
            new b_2(560429311), new b_2(1717987071), new b_2(2020024831)
        },
        shootingColors =
        {
            new b_2(560429311), new b_2(1717987071), new b_2(2020024831)
        },
        shootingBoxColors =
        {
            new b_2(747217151), new b_2(-2139062017), new b_2(-1601622785)
        };

    private final f_2[] energyIcons = new f_2[3];

    private final n_2 strings;

    public RoundResultPanel(GameAssets assets, Card result)
    {
        strings = assets.loadBundle("language");

        h2.b_2
            fontSemibold29 = assets.loadFont("font-semibold-29"),
            fontLato20 = assets.loadFont("lato-medium-20");

        fontLato20.q().markupEnabled = true;

        Z0(true);

        resetLayout();

        f_2 boxShadow = new f_2(new f3.i_2(assets.getNinePatch("mainGui", "boxShadow")));
        boxShadow.x0(width);
        boxShadow.j0(height);
        F0(boxShadow);

        leftBox = new f_2(new f3.i_2(assets.getNinePatch("mainGui", "boxLeft")));
        leftBox.t0(135f, 120f);
        leftBox.o0(18f, 18f);
        F0(leftBox);

        f_2 circleIconLeft = new f_2(assets.getRegion("mainGui", "circleIcon"));
        circleIconLeft.t0(40f, 40f);
        circleIconLeft.o0(34f, 80f);
        F0(circleIconLeft);

        skiingIcon = new f_2(assets.getRegion("mainGui", "skiingSmall"));
        skiingIcon.t0(34f, 31f);
        skiingIcon.o0(34f, 82f);
        skiingIcon.h0(b_2.i);
        F0(skiingIcon);

        shootingIcon = new f_2(assets.getRegion("mainGui", "shootingSmall"));
        shootingIcon.t0(34f, 31f);
        shootingIcon.o0(37f, 82f);
        shootingIcon.h0(b_2.i);
        F0(shootingIcon);

        f_2 skillNumber = new f_2(assets.getRegion("mainGui", "skillNo"));
        skillNumber.o0(94f, 114f);
        F0(skillNumber);

        i_2.a_2 skillLabelStyle = new i_2.a_2(fontSemibold29, b_2.e);
        primaryLabel = new i_2("00", skillLabelStyle);
        primaryLabel.x0(38f);
        primaryLabel.L0(1);
        primaryLabel.o0(82f, 80f);
        F0(primaryLabel);

        f_2 energyBar = new f_2(new f3.i_2(assets.getNinePatch("mainGui", "boxSmall")));
        energyBar.t0(92f, 35f);
        energyBar.o0(29f, 29f);
        F0(energyBar);

        for (int i = 0; i < 3; i++)
        {
            f_2 energyOff = new f_2(assets.getRegion("mainGui", "energyOff"));
            energyOff.o0(34 + i * 28f, 33f);
            F0(energyOff);

            f_2 energyOn = new f_2(assets.getRegion("mainGui", "energyOn"));
            energyOn.o0(34 + i * 28f, 33f);
            energyIcons[i] = energyOn;
            F0(energyOn);
        }

        rightBox  = new f_2(new f3.i_2(assets.getNinePatch("mainGui", "box")));
        rightBox.t0(380f, 120f);
        rightBox.o0(130f, 18f);
        rightBox.h0(new b_2(560429311));
        F0(rightBox);

        i_2.a_2 resultLabelStyle = new i_2.a_2(fontLato20, null);
        resultLabelStyle.font.getData().setLineHeight(20f);

        resultLabel = new i_2("1\n2\n\u0003", resultLabelStyle);
        resultLabel.t0(320f, 60f);
        resultLabel.S0(true);
        resultLabel.L0(10);
        resultLabel.o0(144f, 26f);
        F0(resultLabel);

        f_2 circleIconRight = new f_2(assets.getRegion("mainGui", "circleIcon"));
        circleIconRight.o0(304f, 94f);
        circleIconRight.h0(new b_2(-935905281));
        f_2 heartRateIcon = new f_2(assets.getRegion("mainGui", "hearthSmall"));
        heartRateIcon.o0(311f, 101f);

        heartRateLabel = new i_2("+99 bpm", resultLabelStyle);
        heartRateLabel.L0(8);
        heartRateLabel.o0(346f, 101f);

        F0(circleIconRight);
        F0(heartRateIcon);
        F0(heartRateLabel);

        f_2 circleIconMid = new f_2(assets.getRegion("mainGui", "circleIcon"));
        circleIconMid.o0(144f, 94f);
        circleIconMid.h0(new b_2(373575935));
        speedLabel = new i_2("+99.9 km/h", resultLabelStyle);
        speedLabel.L0(8);
        speedLabel.o0(186f, 100f);

        F0(circleIconMid);
        F0(speedLabel);

        speedIcon = new f_2(assets.getRegion("mainGui", "speedSmall"));
        speedIcon.o0(152f, 105f);
        F0(speedIcon);

        accuracyIcon = new f_2(assets.getRegion("mainGui", "accuracySmall"));
        accuracyIcon.o0(151f, 101f);
        F0(accuracyIcon);

        f_2 skillLevel = new f_2(assets.getRegion("mainGui", "skillLevel"));
        skillLevel.o0(466f, 17f);
        F0(skillLevel);

        f_2 circleIconFar = new f_2(assets.getRegion("mainGui", "circleIcon"));
        circleIconFar.t0(40f, 40f);
        circleIconFar.o0(470f, 18f);
        circleIconFar.h0(new b_2(-727056129));
        F0(circleIconFar);

        secondaryLabel = new i_2("00", skillLabelStyle);
        secondaryLabel.x0(38f);
        secondaryLabel.L0(1);
        secondaryLabel.o0(470f, 22f);
        F0(secondaryLabel);

        showResult(result);
    }

    private String shootingDescription(Card.SpecialCard specialCard)
    {
        String description = "[#ffffff]";

        if (specialCard.count == 1)
            description += strings.f("shootingGuaranteedHit");
        else if (specialCard.count > 1)
            description += strings.e("shootingGuaranteedHits", specialCard.count);

        int id = specialCard.id;

        if (id == 1 || id == 11 || id == 19 || id == 21 || id == 22 || id == 15 ||
            id == 16 || id == 28 || id == 34 || id == 35 || id == 36)

            description += strings.e("shootingType" + specialCard.id, specialCard.weight);
        else if (id == 23 || id == 24 || id == 25 || id == 18)

            description += strings.e("shootingType" + specialCard.id, specialCard.weight * 2.0);
        else if (id == 26)

            description += strings.e("shootingType" + specialCard.id, specialCard.weight * 5.0);
        else if (id == 6 || id == 20)

            description += strings.e("shootingType" + specialCard.id, specialCard.heartRate);
        else if (id == 7)

            description += strings.e("shootingType" + specialCard.id, specialCard.intensity);
        else if (id == 8)

            description += strings.e("shootingType" + specialCard.id, specialCard.type);
        else if (id == 9)

            description += strings.e("shootingType" + specialCard.id, specialCard.weight);
        else if (id == 14 && specialCard.power > 0)

            description += strings.e("shootingType" + specialCard.id, specialCard.type, specialCard.power);
        else if (id == 14 && specialCard.power < 0 && specialCard.type > 0)

            description += strings.e("shootingType14_1", specialCard.type, -specialCard.power);
        else if (id == 14 && specialCard.type == 0)

            description += strings.e("shootingType8", -specialCard.power);
        else if (id == 30)

            description += strings.e("shootingType" + specialCard.id, specialCard.weight, specialCard.power);
        else if (id == 0)

            return description;
        else

            description += strings.f("shootingType" + specialCard.id);

        return description;
    }

    private String skiingDescription(Card.StandardCard standardCard)
    {
        String description = "[#ffffff]";

        int id = standardCard.id;

        if (id == 1 || id == 11 || id == 18 || id == 19 || id == 21 || id == 22 || id == 29 || id == 34)

            description += strings.e("skiingType" + standardCard.id, standardCard.weight);
        else if (id == 25 || id == 28 || id == 33 || id == 35 || id == 36)

            description += strings.e("skiingType" + standardCard.id, standardCard.weight * 2.0);
        else if (id == 26)

            description += strings.e("skiingType" + standardCard.id, standardCard.weight * 4.0);
        else if (id == 6)

            description += strings.e("skiingType" + standardCard.id, Math.round(standardCard.heartRate / 2d), standardCard.weight);
        else if (id == 7)

            description += strings.e("skiingType" + standardCard.id, standardCard.intensity);
        else if (id == 8)

            description += strings.e("skiingType" + standardCard.id, standardCard.type);
        else if (id == 9)

            description += strings.e("skiingType" + standardCard.id, standardCard.weight);
        else if (id == 14 && standardCard.power > 0)

            description += strings.e("skiingType" + standardCard.id, standardCard.type, standardCard.power);
        else if (id == 14 && standardCard.power < 0 && standardCard.type > 0)

            description += strings.e("skiingType14_1", standardCard.type, -standardCard.power);
        else if (id == 14 && standardCard.type == 0)

            description += strings.e("skiingType8", -standardCard.power);
        else if (id == 30)

            description += strings.e("skiingType" + standardCard.id, standardCard.weight * 2.0, standardCard.power);
        else if (id == 32)

            description += strings.e("skiingType" + standardCard.id, standardCard.weight * 3.0);
        else if (id == 0)

            return description;
        else

            description += strings.f("skiingType" + standardCard.id);

        return description;
    }

    public void resetLayout()
    {
        t0(width, height);
        l0(width / 2, height / 2);
    }

    public void showResult(Card result)
    {
        k0(String.valueOf(result.id));

        primaryLabel.Q0(String.format(Locale.US, "%02d", result.id + 1));
        secondaryLabel.Q0(String.format(Locale.US, "%02d", result.level + 1));

        for (int i = 0; i < 3; i++)
            energyIcons[i].w0(result.power - 1 >= i);

        String heartRate = result.baseCard.heartRate < 0 ? "" : "+";
        heartRate += result.baseCard.heartRate;

        heartRateLabel.Q0(heartRate + strings.f("bpm"));

        if (result.baseCard.getClass() == Card.StandardCard.class)
        {
            Card.StandardCard standardCard = (Card.StandardCard) result.baseCard;

            leftBox.h0(skiingColors[result.type]);
            rightBox.h0(skiingBoxColors[result.type]);

            String speed = "+" + String.valueOf(standardCard.weight).replace(".", strings.f("decimalSeparator")) + strings.f("kmh");
            speedLabel.Q0(speed);

            resultLabel.Q0(skiingDescription(standardCard));

            speedIcon.w0(true);
            accuracyIcon.w0(false);
            skiingIcon.w0(true);
            shootingIcon.w0(false);
        }
        else
        {
            Card.SpecialCard specialCard = (Card.SpecialCard) result.baseCard;

            leftBox.h0(shootingColors[result.type]);
            rightBox.h0(shootingBoxColors[result.type]);

            String speed = "+" + String.valueOf(specialCard.weight).replace(".", strings.f("decimalSeparator")) + "%";
            speedLabel.Q0(speed);

            resultLabel.Q0(shootingDescription(specialCard));

            speedIcon.w0(false);
            accuracyIcon.w0(true);
            skiingIcon.w0(false);
            shootingIcon.w0(true);
}
    }
}
