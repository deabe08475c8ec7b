/*
 * Wraps the home menu layout in an object that exposes every required view as a typed field.
 * inflate builds the layout and passes it to bind. bind finds each view by ID in a fixed chain of
 * nested checks and stops at the first one absent, throwing with that view's resource name. The
 * root view fills both the root slot and the header layout slot. A second set of fields gives
 * option, contact and social names to views already held under generic names, so each alias and
 * its source are one object.
 */
package com.alvivel.core.management.presentation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivel.core.management.presentation.Ids;
import com.alvivel.core.management.presentation.ManagementLayoutIds;

public final class HomeMenuBinding {

    /**
     * Root of the inflated layout; bind passes this same ConstraintLayout again as headerLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * The six cards are found first, in this order, by bind. The first three also appear as the
     * option buttons. The last three appear as callButton, whatsappButton and telegramButton.
     */
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final CardView fourthCard;
    public final CardView fifthCard;
    public final CardView sixthCard;
    /**
     * contentLayout and footerLayout are child layouts found by ID, unlike headerLayout, which is
     * the root itself.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Each field's declared type is the cast applied to findViewById's result, so a view of
     * another class under that ID fails with ClassCastException rather than with the missing-view
     * exception.
     */
    public final ImageView logoImage;
    /**
     * Not looked up by ID: bind casts the root view to ConstraintLayout and stores it both here
     * and in rootView.
     */
    public final ConstraintLayout headerLayout;
    /**
     * backButton, menuButton and helpButton are ImageButtons found between logoImage and banner in
     * bind's order, with iconImage checked between menu and help.
     */
    public final ImageButton backButton;
    public final ImageButton menuButton;
    public final ImageView iconImage;
    public final ImageButton helpButton;
    /**
     * badgeImage and statusImage are also exposed as instagramButton and youtubeButton.
     */
    public final ImageView banner;
    public final ImageView badgeImage;
    public final ScrollView scrollContainer;
    public final ImageView statusImage;
    /**
     * labelText is also exposed as callLabel; the other text views have no second name.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView detailText;
    public final TextView summaryText;
    /**
     * arrowImage doubles as callSeparator, and leftIcon and rightIcon double as facebookButton and
     * twitterButton.
     */
    public final ImageView arrowImage;
    public final TextView footerText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * SelectOptionFragment's names for views above: its three options, the contact entries, and
     * the call entry's label and separator.
     */
    public final CardView firstOptionButton;
    public final CardView secondOptionButton;
    public final CardView thirdOptionButton;
    public final CardView callButton;
    public final CardView whatsappButton;
    public final CardView telegramButton;
    public final ImageView facebookButton;
    public final ImageView twitterButton;
    public final ImageView instagramButton;
    public final ImageView youtubeButton;
    public final TextView callLabel;
    public final ImageView callSeparator;

    /**
     * Takes every view in bind's lookup order, with the root given first and again in the
     * headerLayout slot. The body stores each argument and then points the alias fields at the
     * same objects, so it creates no views.
     */
    private HomeMenuBinding(
            ConstraintLayout rootView,
            CardView firstCard,
            CardView secondCard,
            CardView thirdCard,
            CardView fourthCard,
            CardView fifthCard,
            CardView sixthCard,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            ImageView logoImage,
            ConstraintLayout headerLayout,
            ImageButton backButton,
            ImageButton menuButton,
            ImageView iconImage,
            ImageButton helpButton,
            ImageView banner,
            ImageView badgeImage,
            ScrollView scrollContainer,
            ImageView statusImage,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView labelText,
            TextView detailText,
            TextView summaryText,
            ImageView arrowImage,
            TextView footerText,
            ImageView leftIcon,
            ImageView rightIcon) {
        // Stores the root passed first; the headerLayout assignment below receives the same
        // object.
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.iconImage = iconImage;
        this.helpButton = helpButton;
        this.banner = banner;
        this.badgeImage = badgeImage;
        this.scrollContainer = scrollContainer;
        this.statusImage = statusImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.arrowImage = arrowImage;
        this.footerText = footerText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // Each assignment from here on copies a reference. Text or visibility set through either
        // name changes one view, and a setOnClickListener call through one name replaces a
        // listener set through the other.
        this.firstOptionButton = firstCard;
        this.secondOptionButton = secondCard;
        this.thirdOptionButton = thirdCard;
        // The last three cards become the contact entries in card order: fourthCard to callButton,
        // fifthCard to whatsappButton, sixthCard to telegramButton.
        this.callButton = fourthCard;
        this.whatsappButton = fifthCard;
        this.telegramButton = sixthCard;
        // The four social fields reuse icons from different places in the field list: leftIcon,
        // rightIcon, badgeImage and statusImage, in that order.
        this.facebookButton = leftIcon;
        this.twitterButton = rightIcon;
        this.instagramButton = badgeImage;
        this.youtubeButton = statusImage;
        // callLabel and callSeparator reuse labelText and arrowImage, so any change made through
        // those generic fields also shows on the call entry.
        this.callLabel = labelText;
        this.callSeparator = arrowImage;
    }

    /**
     * Returns the same object as headerLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so parent only supplies layout parameters, then calls addView
     * when attachToParent is true; parent must then be non-null. The result comes from bind, so a
     * layout missing any required view throws here.
     */
    public static HomeMenuBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ManagementLayoutIds.homeMenu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup the ID goes into id, so if a check fails, id still holds the ID that was
     * not found and control drops to the throw. For instance, with all six cards present but no
     * contentLayout, the chain ends at that check and the message names Ids.contentLayout.
     */
    public static HomeMenuBinding bind(View rootView) {
        // The six cards are checked first through sixth, so when several cards are missing only
        // the earliest is reported.
        int id = Ids.firstCard;
        CardView firstCard = rootView.findViewById(id);
        if (firstCard != null) {
            id = Ids.secondCard;
            CardView secondCard = rootView.findViewById(id);
            if (secondCard != null) {
                id = Ids.thirdCard;
                CardView thirdCard = rootView.findViewById(id);
                if (thirdCard != null) {
                    id = Ids.fourthCard;
                    CardView fourthCard = rootView.findViewById(id);
                    if (fourthCard != null) {
                        id = Ids.fifthCard;
                        CardView fifthCard = rootView.findViewById(id);
                        if (fifthCard != null) {
                            id = Ids.sixthCard;
                            CardView sixthCard = rootView.findViewById(id);
                            if (sixthCard != null) {
                                // The two child layouts are checked after the cards, content
                                // before footer.
                                id = Ids.contentLayout;
                                ConstraintLayout contentLayout = rootView.findViewById(id);
                                if (contentLayout != null) {
                                    id = Ids.footerLayout;
                                    ConstraintLayout footerLayout = rootView.findViewById(id);
                                    if (footerLayout != null) {
                                        // logoImage is the last lookup before the root cast below.
                                        id = Ids.logoImage;
                                        ImageView logoImage = rootView.findViewById(id);
                                        if (logoImage != null) {
                                            // The root must be a ConstraintLayout. The cast runs
                                            // only after the first nine lookups succeed, so an
                                            // earlier missing view is still reported as missing
                                            // rather than as a ClassCastException.
                                            ConstraintLayout headerLayout = (ConstraintLayout) rootView;
                                            // The next four lookups run in the order back, menu,
                                            // icon, help, then banner and badgeImage.
                                            id = Ids.backButton;
                                            ImageButton backButton = rootView.findViewById(id);
                                            if (backButton != null) {
                                                id = Ids.menuButton;
                                                ImageButton menuButton = rootView.findViewById(id);
                                                if (menuButton != null) {
                                                    id = Ids.iconImage;
                                                    ImageView iconImage = rootView.findViewById(id);
                                                    if (iconImage != null) {
                                                        id = Ids.helpButton;
                                                        ImageButton helpButton = rootView.findViewById(id);
                                                        if (helpButton != null) {
                                                            id = Ids.banner;
                                                            ImageView banner = rootView.findViewById(id);
                                                            if (banner != null) {
                                                                id = Ids.badgeImage;
                                                                ImageView badgeImage = rootView.findViewById(id);
                                                                if (badgeImage != null) {
                                                                    // scrollContainer is the only ScrollView; its lookup
                                                                    // sits between badgeImage and statusImage.
                                                                    id = Ids.scrollContainer;
                                                                    ScrollView scrollContainer = rootView.findViewById(id);
                                                                    if (scrollContainer != null) {
                                                                        id = Ids.statusImage;
                                                                        ImageView statusImage = rootView.findViewById(id);
                                                                        if (statusImage != null) {
                                                                            // The six text views follow in the order title,
                                                                            // subtitle, value, label, detail, summary.
                                                                            id = Ids.titleText;
                                                                            TextView titleText = rootView.findViewById(id);
                                                                            if (titleText != null) {
                                                                                id = Ids.subtitleText;
                                                                                TextView subtitleText = rootView.findViewById(id);
                                                                                if (subtitleText != null) {
                                                                                    id = Ids.valueText;
                                                                                    TextView valueText = rootView.findViewById(id);
                                                                                    if (valueText != null) {
                                                                                        id = Ids.labelText;
                                                                                        TextView labelText = rootView.findViewById(id);
                                                                                        if (labelText != null) {
                                                                                            id = Ids.detailText;
                                                                                            TextView detailText = rootView.findViewById(id);
                                                                                            if (detailText != null) {
                                                                                                id = Ids.summaryText;
                                                                                                TextView summaryText = rootView.findViewById(id);
                                                                                                if (summaryText != null) {
                                                                                                    // The last four lookups are arrowImage, footerText,
                                                                                                    // leftIcon and rightIcon; an absent rightIcon is the
                                                                                                    // final point where the chain can fail.
                                                                                                    id = Ids.arrowImage;
                                                                                                    ImageView arrowImage = rootView.findViewById(id);
                                                                                                    if (arrowImage != null) {
                                                                                                        id = Ids.footerText;
                                                                                                        TextView footerText = rootView.findViewById(id);
                                                                                                        if (footerText != null) {
                                                                                                            id = Ids.leftIcon;
                                                                                                            ImageView leftIcon = rootView.findViewById(id);
                                                                                                            if (leftIcon != null) {
                                                                                                                id = Ids.rightIcon;
                                                                                                                ImageView rightIcon = rootView.findViewById(id);
                                                                                                                if (rightIcon != null) {
                                                                                                                    // Reached only when every lookup above returned a
                                                                                                                    // view; headerLayout is passed twice, as the root
                                                                                                                    // and as the header slot.
                                                                                                                    return new HomeMenuBinding(
                                                                                                                            headerLayout,
                                                                                                                            firstCard,
                                                                                                                            secondCard,
                                                                                                                            thirdCard,
                                                                                                                            fourthCard,
                                                                                                                            fifthCard,
                                                                                                                            sixthCard,
                                                                                                                            contentLayout,
                                                                                                                            footerLayout,
                                                                                                                            logoImage,
                                                                                                                            headerLayout,
                                                                                                                            backButton,
                                                                                                                            menuButton,
                                                                                                                            iconImage,
                                                                                                                            helpButton,
                                                                                                                            banner,
                                                                                                                            badgeImage,
                                                                                                                            scrollContainer,
                                                                                                                            statusImage,
                                                                                                                            titleText,
                                                                                                                            subtitleText,
                                                                                                                            valueText,
                                                                                                                            labelText,
                                                                                                                            detailText,
                                                                                                                            summaryText,
                                                                                                                            arrowImage,
                                                                                                                            footerText,
                                                                                                                            leftIcon,
                                                                                                                            rightIcon);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the ID has no resource entry.
        String missing = rootView.getResources().getResourceName(id);
        // Every absent required view ends in this NullPointerException, whichever lookup failed.
        throw new NullPointerException("Missing required view with ID: " + missing);
    }
}
