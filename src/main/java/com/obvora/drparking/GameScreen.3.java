package com.obvora.drparking;

import com.obvora.framework.impl.BaseScreen;

/**
 * Screen holding the vehicles and the per-level state that buildLevel fills in for the level
 * numbered by level2.
 */
public class GameScreen extends BaseScreen {
    /**
     * Static, so every GameScreen instance shares these 50 slots, and buildLevel on any instance
     * rebuilds them all. Both loops in buildLevel stop at 50, so the array size and those bounds
     * must change together.
     */
    public static Vehicle[] vehicles = new Vehicle[50];
    /**
     * offsetX and offsetY are set back to 0 at the start of every build.
     */
    float offsetX;
    float offsetY;
    /**
     * Only cases 15, 40, 61 (680), 88 (716), 86 (720) and 60, 78, 82, 85 (736) assign worldWidth.
     * buildLevel never resets it, so any other level keeps the value it held before the call.
     */
    int worldWidth;
    int stage;
    /**
     * -1 while a level is being built, then replaced by the result of pickNextTarget as the last
     * step of buildLevel.
     */
    int hoverIndex;
    /**
     * Each build starts parkedCount at -1 and parkedCount2 at 0, so the two counters have
     * different starting values.
     */
    int parkedCount;
    /**
     * Takes a value from 1 to 4 in the cases below. Every case, including default, assigns it.
     */
    int layout;
    int parkedCount2;
    /**
     * Chooses the switch case in buildLevel. Values with no case of their own fall to default:
     * 16–24, 41–49, 64–74, 89 and above, and negatives.
     */
    int level2;
    /**
     * Final with no initializer, so each constructor must assign these four exactly once.
     */
    public final int optionCount;
    public final int optionLimit;
    public final int optionBase;
    public final int optionStep;

    // Resets every vehicle slot and places the vehicles of the current level layout.
    public void buildLevel() {
        // Every slot must already hold a Vehicle. A null entry throws NullPointerException here,
        // before any field below is reset.
        for (int i = 0; i < 50; i++) {
            vehicles[i].reset();
        }

        // These fields are reset before the switch, so no case sees values left from the previous
        // level. worldWidth is not among them.
        offsetX = 0f;
        offsetY = 0f;
        stage = 1;
        // Every case overwrites this 1. The preset only matters for a case added without its own
        // layout assignment.
        layout = 1;
        parkedCount2 = 0;
        // parkedCount starts at -1 and parkedCount2 at 0. The two are not reset to the same value.
        parkedCount = -1;
        // Stays -1 while vehicles are spawned and stepped. The final pickNextTarget call replaces
        // it.
        hoverIndex = -1;

        // Cases come in groups. 0–15, 25–40 and 50–59 share most of their placements. In each
        // case's opening call the first argument is 0 for 0–15, 1 for 25–40, 2 for 50–63, and 3
        // for 75–88 and default.
        switch (level2) {
            case 0: {
                // Every case opens with a call whose last three arguments are false, true, true.
                // No other call in this method ends that way.
                spawnVehicle(0, false, 320, 520, 106, 186, 0f, false, true, true);
                spawnVehicle(0, true, 320, 146, 96, 168, 0f);
                // Calls whose first argument is 4, 5, 6, 7 or 8 always pass 0, 0 as the size pair.
                // All other calls pass a non-zero size.
                spawnVehicle(6, false, 220, 40, 0, 0);
                spawnVehicle(6, false, 420, 40, 0, 0);
                spawnVehicle(6, false, 220, 230, 0, 0);
                spawnVehicle(6, false, 420, 230, 0, 0);
                spawnVehicle(6, false, 220, 420, 0, 0);
                spawnVehicle(6, false, 420, 420, 0, 0);
                spawnVehicle(6, false, 220, 610, 0, 0);
                spawnVehicle(6, false, 420, 610, 0, 0);
                layout = 1;
                break;
            }
            case 1: {
                spawnVehicle(0, false, 510, 530, 80, 160, 0f, false, true, true);
                spawnVehicle(10, true, 170, 130, 80, 160, 90f);
                spawnVehicle(7, false, 68, 92, 0, 0);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(5, false, 388, 34, 0, 0, 90f);
                spawnVehicle(7, false, 546, 68, 0, 0, 90f);
                spawnVehicle(6, false, 96, 228, 0, 0, 90f);
                spawnVehicle(4, false, 228, 228, 0, 0, 90f);
                spawnVehicle(7, false, 360, 262, 0, 0, 90f);
                spawnVehicle(6, false, 418, 430, 0, 0);
                spawnVehicle(6, false, 418, 620, 0, 0);
                spawnVehicle(6, false, 604, 230, 0, 0);
                spawnVehicle(6, false, 604, 420, 0, 0);
                spawnVehicle(6, false, 604, 610, 0, 0);
                layout = 1;
                break;
            }
            case 2: {
                spawnVehicle(0, false, 320, 556, 90, 168, 0f, false, true, true);
                // x steps by 90 (50, 140, … 590), the same as the 90 passed as the first size
                // value. Both rows at y 176 and 554 use this spacing.
                spawnVehicle(10, false, 50, 176, 90, 168);
                spawnVehicle(10, false, 140, 176, 90, 168);
                spawnVehicle(10, false, 230, 176, 90, 168);
                spawnVehicle(10, true, 320, 176, 90, 168);
                spawnVehicle(10, false, 410, 176, 90, 168);
                spawnVehicle(10, false, 500, 176, 90, 168);
                spawnVehicle(10, false, 590, 176, 90, 168);
                spawnVehicle(10, false, 50, 554, 90, 168);
                spawnVehicle(10, false, 140, 554, 90, 168);
                spawnVehicle(10, false, 230, 554, 90, 168);
                // Ends with true, false, false. It sits at 320, 554, two units from the opening
                // call's 320, 556.
                spawnVehicle(10, true, 320, 554, 90, 168, 0f, true, false, false);
                spawnVehicle(10, false, 410, 554, 90, 168);
                spawnVehicle(10, false, 500, 554, 90, 168);
                spawnVehicle(10, false, 590, 554, 90, 168);
                layout = 2;
                break;
            }
            case 3: {
                spawnVehicle(0, false, 100, 320, 90, 160, 90f, false, true, true);
                // x steps by 105 in this row and by 106 in the row at y 474. All ten vehicles are
                // turned 30°.
                spawnVehicle(10, true, 136, 164, 90, 160, 30f);
                spawnVehicle(10, true, 241, 164, 90, 160, 30f);
                spawnVehicle(10, true, 346, 164, 90, 160, 30f);
                spawnVehicle(10, true, 451, 164, 90, 160, 30f);
                spawnVehicle(10, true, 556, 164, 90, 160, 30f);
                spawnVehicle(10, true, 82, 474, 90, 160, 30f);
                spawnVehicle(10, true, 188, 474, 90, 160, 30f);
                spawnVehicle(10, true, 294, 474, 90, 160, 30f);
                spawnVehicle(10, true, 400, 474, 90, 160, 30f);
                spawnVehicle(10, true, 506, 474, 90, 160, 30f);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(6, false, 426, 34, 0, 0, 90f);
                spawnVehicle(6, false, 616, 34, 0, 0, 90f);
                spawnVehicle(6, false, 24, 604, 0, 0, 90f);
                spawnVehicle(6, false, 214, 604, 0, 0, 90f);
                spawnVehicle(6, false, 404, 604, 0, 0, 90f);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(7, false, 570, 546, 0, 0, 180f);
                layout = 2;
                break;
            }
            case 4: {
                spawnVehicle(0, false, 250, 480, 90, 160, 60f, false, true, true);
                // These three step by (+64, -64) at 135°. The diagonal gap is √(64² + 64²) ≈ 90.5,
                // just over the 90 size value.
                spawnVehicle(10, true, 90, 334, 90, 160, 135f);
                spawnVehicle(10, true, 154, 270, 90, 160, 135f);
                spawnVehicle(10, true, 218, 206, 90, 160, 135f);
                spawnVehicle(10, true, 354, 150, 90, 160);
                spawnVehicle(10, true, 444, 150, 90, 160);
                spawnVehicle(10, true, 534, 150, 90, 160);
                spawnVehicle(10, true, 410, 558, 90, 160);
                spawnVehicle(10, true, 500, 558, 90, 160);
                spawnVehicle(10, true, 590, 558, 90, 160);
                spawnVehicle(6, false, 148, 110, 0, 0, 45f);
                spawnVehicle(6, false, 8, 250, 0, 0, 45f);
                spawnVehicle(6, false, 336, 34, 0, 0, 90f);
                spawnVehicle(6, false, 532, 34, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 5: {
                spawnVehicle(0, false, 320, 320, 90, 160, 0f, false, true, true);
                // The top row steps x by 90 from 50 to 590, matching the 90 size value. The side
                // columns at x 82 and 558 step y by 90 at 90°.
                spawnVehicle(10, false, 50, 82, 90, 160);
                spawnVehicle(10, true, 140, 82, 90, 160);
                spawnVehicle(10, true, 230, 82, 90, 160);
                spawnVehicle(10, false, 320, 82, 90, 160);
                spawnVehicle(10, true, 410, 82, 90, 160);
                spawnVehicle(10, true, 500, 82, 90, 160);
                spawnVehicle(10, false, 590, 82, 90, 160);
                spawnVehicle(10, false, 82, 323, 90, 160, 90f);
                spawnVehicle(10, true, 82, 413, 90, 160, 90f);
                spawnVehicle(10, true, 82, 503, 90, 160, 90f);
                spawnVehicle(10, false, 82, 593, 90, 160, 90f);
                spawnVehicle(10, false, 558, 323, 90, 160, 90f);
                spawnVehicle(10, true, 558, 413, 90, 160, 90f);
                spawnVehicle(10, true, 558, 503, 90, 160, 90f);
                spawnVehicle(10, false, 558, 593, 90, 160, 90f);
                layout = 2;
                break;
            }
            case 6: {
                spawnVehicle(0, false, 50, 500, 90, 180, 0f, false, true, true);
                // 214, 304 and 394 are 90 apart, matching the 90 size value. The 47 and 570
                // entries stand apart from that run.
                spawnVehicle(10, false, 47, 92, 90, 180);
                spawnVehicle(10, true, 214, 92, 90, 180);
                spawnVehicle(10, true, 304, 92, 90, 180);
                spawnVehicle(10, true, 394, 92, 90, 180);
                spawnVehicle(10, true, 570, 92, 90, 180);
                spawnVehicle(10, true, 234, 460, 90, 180);
                spawnVehicle(10, true, 324, 460, 90, 180);
                spawnVehicle(10, true, 494, 460, 90, 180);
                spawnVehicle(10, true, 584, 460, 90, 180);
                spawnVehicle(6, false, 130, 96, 0, 0);
                spawnVehicle(6, false, 480, 96, 0, 0);
                spawnVehicle(6, false, 150, 458, 0, 0);
                spawnVehicle(6, false, 410, 458, 0, 0);
                spawnVehicle(6, false, 210, 590, 0, 0, 90f);
                spawnVehicle(6, false, 400, 590, 0, 0, 90f);
                spawnVehicle(6, false, 590, 590, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 7: {
                spawnVehicle(0, false, 320, 320, 80, 140, 0f, false, true, true);
                // At 90° the top and bottom rows step x by 159 (82, 241, 400, 559), the same as
                // the 159 second size value. The unrotated columns step y by the same 159.
                spawnVehicle(10, false, 82, 46, 88, 159, 90f);
                spawnVehicle(10, true, 241, 46, 88, 159, 90f);
                spawnVehicle(10, true, 400, 46, 88, 159, 90f);
                spawnVehicle(10, false, 559, 46, 88, 159, 90f);
                spawnVehicle(10, false, 82, 594, 88, 159, 90f);
                spawnVehicle(10, true, 241, 594, 88, 159, 90f);
                spawnVehicle(10, true, 400, 594, 88, 159, 90f);
                spawnVehicle(10, false, 559, 594, 88, 159, 90f);
                spawnVehicle(10, true, 46, 240, 88, 159);
                spawnVehicle(10, true, 46, 399, 88, 159);
                spawnVehicle(10, true, 594, 240, 88, 159);
                spawnVehicle(10, true, 594, 399, 88, 159);
                layout = 2;
                break;
            }
            case 8: {
                spawnVehicle(0, false, 300, 506, 90, 180, 90f, false, true, true);
                spawnVehicle(10, true, 220, 314, 90, 180, 90f);
                // Sits at the opening call's coordinates, 300, 506, with a trailing true, false.
                // Cases 33, 58 and 87 repeat this nine-argument pattern.
                spawnVehicle(10, true, 300, 506, 90, 180, 90f, true, false);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(6, false, 240, 34, 0, 0, 90f);
                spawnVehicle(5, false, 390, 34, 0, 0, 90f);
                spawnVehicle(7, false, 544, 70, 0, 0, 90f);
                spawnVehicle(6, false, 602, 240, 0, 0);
                spawnVehicle(5, false, 602, 390, 0, 0);
                spawnVehicle(7, false, 568, 544, 0, 0, 180f);
                spawnVehicle(6, false, 402, 602, 0, 0, 90f);
                spawnVehicle(6, false, 212, 602, 0, 0, 90f);
                spawnVehicle(7, false, 188, 470, 0, 0);
                spawnVehicle(7, false, 330, 352, 0, 0, 180f);
                spawnVehicle(6, false, 306, 220, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 9: {
                spawnVehicle(0, false, 280, 320, 90, 160, 0f, false, true, true);
                // The run at 210, 300, 390 steps by 90, matching the 90 size value.
                spawnVehicle(10, false, 50, 150, 90, 160);
                spawnVehicle(10, true, 210, 150, 90, 160);
                spawnVehicle(10, true, 300, 150, 90, 160);
                spawnVehicle(10, true, 390, 150, 90, 160);
                spawnVehicle(10, true, 560, 150, 90, 160);
                spawnVehicle(10, true, 80, 500, 90, 160, 90f);
                spawnVehicle(10, true, 300, 500, 90, 160, 90f);
                spawnVehicle(10, false, 80, 590, 90, 160, 90f);
                spawnVehicle(10, false, 300, 590, 90, 160, 90f);
                spawnVehicle(10, true, 500, 550, 90, 160);
                spawnVehicle(10, true, 590, 550, 90, 160);
                spawnVehicle(8, false, 130, 80, 0, 0, 90f);
                spawnVehicle(5, false, 300, 34, 0, 0, 90f);
                spawnVehicle(8, false, 470, 80, 0, 0, 90f);
                spawnVehicle(6, false, 90, 340, 0, 0, 90f);
                spawnVehicle(5, false, 360, 340, 0, 0, 90f);
                spawnVehicle(5, false, 600, 340, 0, 0, 90f);
                spawnVehicle(6, false, 418, 546, 0, 0);
                layout = 2;
                break;
            }
            case 10: {
                spawnVehicle(0, false, 580, 320, 90, 160, 0f, false, true, true);
                // Every numbered vehicle here is at 90°. The middle rows step x by 160 (80, 240,
                // 400), the same as the 160 second size value.
                spawnVehicle(10, true, 160, 50, 90, 160, 90f);
                spawnVehicle(10, true, 400, 50, 90, 160, 90f);
                spawnVehicle(10, true, 80, 240, 90, 160, 90f);
                spawnVehicle(10, true, 240, 240, 90, 160, 90f);
                spawnVehicle(10, true, 400, 240, 90, 160, 90f);
                spawnVehicle(10, true, 80, 400, 90, 160, 90f);
                spawnVehicle(10, true, 240, 400, 90, 160, 90f);
                spawnVehicle(10, true, 400, 400, 90, 160, 90f);
                spawnVehicle(10, true, 160, 590, 90, 160, 90f);
                spawnVehicle(10, true, 400, 590, 90, 160, 90f);
                spawnVehicle(6, false, 40, 0, 0, 0);
                spawnVehicle(6, false, 280, 0, 0, 0);
                spawnVehicle(6, false, 520, 0, 0, 0);
                spawnVehicle(6, false, 40, 320, 0, 0, 90f);
                spawnVehicle(6, false, 230, 320, 0, 0, 90f);
                spawnVehicle(6, false, 420, 320, 0, 0, 90f);
                spawnVehicle(6, false, 40, 640, 0, 0);
                spawnVehicle(6, false, 280, 640, 0, 0);
                spawnVehicle(6, false, 520, 640, 0, 0);
                layout = 3;
                break;
            }
            case 11: {
                // One of the largest cases, with 21 spawn calls against the 50 slots. Rows step x
                // by 91 (47 … 593), matching the 91 size value.
                spawnVehicle(0, false, 320, 320, 91, 160, 0f, false, true, true);
                spawnVehicle(10, false, 47, 82, 91, 160);
                spawnVehicle(10, true, 138, 82, 91, 160);
                spawnVehicle(10, true, 229, 82, 91, 160);
                spawnVehicle(10, false, 320, 82, 91, 160);
                spawnVehicle(10, true, 411, 82, 91, 160);
                spawnVehicle(10, true, 502, 82, 91, 160);
                spawnVehicle(10, false, 593, 82, 91, 160);
                spawnVehicle(10, false, 47, 320, 91, 160);
                spawnVehicle(10, true, 138, 320, 91, 160);
                spawnVehicle(10, false, 229, 320, 91, 160);
                // Sits at the opening call's 320, 320 and ends with true, false, false.
                spawnVehicle(10, false, 320, 320, 91, 160, 0f, true, false, false);
                spawnVehicle(10, false, 411, 320, 91, 160);
                spawnVehicle(10, true, 502, 320, 91, 160);
                spawnVehicle(10, false, 593, 320, 91, 160);
                spawnVehicle(10, false, 47, 558, 91, 160);
                spawnVehicle(10, true, 138, 558, 91, 160);
                spawnVehicle(10, true, 229, 558, 91, 160);
                spawnVehicle(10, false, 320, 558, 91, 160);
                spawnVehicle(10, true, 411, 558, 91, 160);
                spawnVehicle(10, true, 502, 558, 91, 160);
                spawnVehicle(10, false, 593, 558, 91, 160);
                layout = 4;
                break;
            }
            case 12: {
                spawnVehicle(0, false, 320, 560, 106, 186, 90f, false, true, true);
                // Pairs step x by 80 (44→124, 274→354), matching the 80 size value. Rows at y 250
                // and 390 are 140 apart, matching 140.
                spawnVehicle(11, true, 44, 250, 80, 140);
                spawnVehicle(11, true, 124, 250, 80, 140);
                spawnVehicle(11, true, 274, 250, 80, 140);
                spawnVehicle(11, true, 354, 250, 80, 140);
                spawnVehicle(11, true, 504, 250, 80, 140);
                spawnVehicle(11, true, 44, 390, 80, 140);
                spawnVehicle(11, true, 124, 390, 80, 140);
                spawnVehicle(11, true, 274, 390, 80, 140);
                spawnVehicle(11, true, 354, 390, 80, 140);
                spawnVehicle(11, true, 504, 390, 80, 140);
                spawnVehicle(6, false, 200, 320, 0, 0);
                spawnVehicle(6, false, 430, 320, 0, 0);
                layout = 4;
                break;
            }
            case 13: {
                spawnVehicle(0, false, 320, 320, 106, 186, 0f, false, true, true);
                // The left column steps y by 158 (84, 242, 400, 558), matching the 158 size value.
                // The x 480 column steps y by 90 at 90°.
                spawnVehicle(11, true, 50, 84, 90, 158);
                spawnVehicle(11, true, 50, 242, 90, 158);
                spawnVehicle(11, true, 50, 400, 90, 158);
                spawnVehicle(11, true, 50, 558, 90, 158);
                spawnVehicle(11, true, 480, 50, 90, 160, 90f);
                spawnVehicle(11, true, 480, 140, 90, 160, 90f);
                spawnVehicle(11, true, 480, 230, 90, 160, 90f);
                spawnVehicle(11, true, 480, 320, 90, 160, 90f);
                spawnVehicle(11, true, 480, 410, 90, 160, 90f);
                spawnVehicle(11, true, 480, 500, 90, 160, 90f);
                spawnVehicle(11, true, 480, 590, 90, 160, 90f);
                spawnVehicle(6, false, 240, 90, 0, 0);
                spawnVehicle(4, false, 240, 320, 0, 0);
                spawnVehicle(6, false, 240, 550, 0, 0);
                spawnVehicle(6, false, 600, 100, 0, 0);
                spawnVehicle(6, false, 600, 320, 0, 0);
                spawnVehicle(6, false, 600, 540, 0, 0);
                layout = 4;
                break;
            }
            case 14: {
                spawnVehicle(0, false, 580, 320, 80, 140, 0f, false, true, true);
                // The top row is at 150° and the bottom row at 30°. The 6-markers beside each row
                // use the same angles.
                spawnVehicle(11, true, 90, 90, 80, 140, 150f);
                spawnVehicle(11, true, 270, 90, 80, 140, 150f);
                spawnVehicle(11, false, 450, 90, 80, 140, 150f);
                spawnVehicle(11, true, 90, 550, 80, 140, 30f);
                spawnVehicle(11, true, 270, 550, 80, 140, 30f);
                spawnVehicle(11, false, 450, 550, 80, 140, 30f);
                spawnVehicle(11, true, 150, 320, 80, 140, 90f);
                spawnVehicle(11, true, 370, 320, 80, 140, 90f);
                spawnVehicle(6, false, 186, 100, 0, 0, 150f);
                spawnVehicle(6, false, 366, 100, 0, 0, 150f);
                spawnVehicle(6, false, 546, 100, 0, 0, 150f);
                spawnVehicle(5, false, 40, 320, 0, 0);
                spawnVehicle(5, false, 260, 320, 0, 0);
                spawnVehicle(5, false, 480, 320, 0, 0);
                spawnVehicle(6, false, 186, 540, 0, 0, 30f);
                spawnVehicle(6, false, 366, 540, 0, 0, 30f);
                spawnVehicle(6, false, 546, 540, 0, 0, 30f);
                layout = 4;
                break;
            }
            case 15: {
                spawnVehicle(0, false, 340, 320, 90, 160, 90f, false, true, true);
                // The outer columns at x 44 and 636 step y by 158, matching 158. The inner columns
                // at x 261 and 419 step y by 84 at 90°, matching 84.
                spawnVehicle(11, true, 44, 83, 84, 158, 0f);
                spawnVehicle(11, true, 44, 241, 84, 158, 0f);
                spawnVehicle(11, true, 44, 399, 84, 158, 0f);
                spawnVehicle(11, true, 44, 557, 84, 158, 0f);
                spawnVehicle(11, true, 636, 83, 84, 158, 0f);
                spawnVehicle(11, true, 636, 241, 84, 158, 0f);
                spawnVehicle(11, true, 636, 399, 84, 158, 0f);
                spawnVehicle(11, true, 636, 557, 84, 158, 0f);
                spawnVehicle(11, true, 261, 44, 84, 158, 90f);
                spawnVehicle(11, true, 419, 44, 84, 158, 90f);
                spawnVehicle(11, true, 261, 128, 84, 158, 90f);
                spawnVehicle(11, true, 419, 128, 84, 158, 90f);
                spawnVehicle(11, false, 261, 212, 84, 158, 90f);
                spawnVehicle(11, false, 419, 212, 84, 158, 90f);
                spawnVehicle(11, false, 261, 428, 84, 158, 90f);
                spawnVehicle(11, false, 419, 428, 84, 158, 90f);
                spawnVehicle(11, true, 261, 512, 84, 158, 90f);
                spawnVehicle(11, true, 419, 512, 84, 158, 90f);
                spawnVehicle(11, true, 261, 596, 84, 158, 90f);
                spawnVehicle(11, true, 419, 596, 84, 158, 90f);
                // Widens this level to 680. Case 40 does the same.
                worldWidth = 680;
                layout = 4;
                break;
            }
            // Same placements as case 0. The only change is 1 as the first argument of the opening
            // call.
            case 25: {
                spawnVehicle(1, false, 320, 520, 106, 186, 0f, false, true, true);
                spawnVehicle(0, true, 320, 146, 96, 168, 0f);
                spawnVehicle(6, false, 220, 40, 0, 0);
                spawnVehicle(6, false, 420, 40, 0, 0);
                spawnVehicle(6, false, 220, 230, 0, 0);
                spawnVehicle(6, false, 420, 230, 0, 0);
                spawnVehicle(6, false, 220, 420, 0, 0);
                spawnVehicle(6, false, 420, 420, 0, 0);
                spawnVehicle(6, false, 220, 610, 0, 0);
                spawnVehicle(6, false, 420, 610, 0, 0);
                layout = 1;
                break;
            }
            // Same placements as case 1, with 1 in the opening call.
            case 26: {
                spawnVehicle(1, false, 510, 530, 80, 160, 0f, false, true, true);
                spawnVehicle(10, true, 170, 130, 80, 160, 90f);
                spawnVehicle(7, false, 68, 92, 0, 0);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(5, false, 388, 34, 0, 0, 90f);
                spawnVehicle(7, false, 546, 68, 0, 0, 90f);
                spawnVehicle(6, false, 96, 228, 0, 0, 90f);
                spawnVehicle(4, false, 228, 228, 0, 0, 90f);
                spawnVehicle(7, false, 360, 262, 0, 0, 90f);
                spawnVehicle(6, false, 418, 430, 0, 0);
                spawnVehicle(6, false, 418, 620, 0, 0);
                spawnVehicle(6, false, 604, 230, 0, 0);
                spawnVehicle(6, false, 604, 420, 0, 0);
                spawnVehicle(6, false, 604, 610, 0, 0);
                layout = 1;
                break;
            }
            // Positions match case 2, but more slots pass true: x 140, 230, 410 and 500 in both
            // rows, and the flagged slot at 320, 554.
            case 27: {
                spawnVehicle(1, false, 320, 556, 90, 168, 0f, false, true, true);
                spawnVehicle(10, false, 50, 176, 90, 168);
                spawnVehicle(10, true, 140, 176, 90, 168);
                spawnVehicle(10, true, 230, 176, 90, 168);
                spawnVehicle(10, false, 320, 176, 90, 168);
                spawnVehicle(10, true, 410, 176, 90, 168);
                spawnVehicle(10, true, 500, 176, 90, 168);
                spawnVehicle(10, false, 590, 176, 90, 168);
                spawnVehicle(10, false, 50, 554, 90, 168);
                spawnVehicle(10, true, 140, 554, 90, 168);
                spawnVehicle(10, true, 230, 554, 90, 168);
                spawnVehicle(10, true, 320, 554, 90, 168, 0f, true, false, false);
                spawnVehicle(10, true, 410, 554, 90, 168);
                spawnVehicle(10, true, 500, 554, 90, 168);
                spawnVehicle(10, false, 590, 554, 90, 168);
                layout = 2;
                break;
            }
            // Same placements as case 3, with 1 in the opening call.
            case 28: {
                spawnVehicle(1, false, 100, 320, 90, 160, 90f, false, true, true);
                spawnVehicle(10, true, 136, 164, 90, 160, 30f);
                spawnVehicle(10, true, 241, 164, 90, 160, 30f);
                spawnVehicle(10, true, 346, 164, 90, 160, 30f);
                spawnVehicle(10, true, 451, 164, 90, 160, 30f);
                spawnVehicle(10, true, 556, 164, 90, 160, 30f);
                spawnVehicle(10, true, 82, 474, 90, 160, 30f);
                spawnVehicle(10, true, 188, 474, 90, 160, 30f);
                spawnVehicle(10, true, 294, 474, 90, 160, 30f);
                spawnVehicle(10, true, 400, 474, 90, 160, 30f);
                spawnVehicle(10, true, 506, 474, 90, 160, 30f);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(6, false, 426, 34, 0, 0, 90f);
                spawnVehicle(6, false, 616, 34, 0, 0, 90f);
                spawnVehicle(6, false, 24, 604, 0, 0, 90f);
                spawnVehicle(6, false, 214, 604, 0, 0, 90f);
                spawnVehicle(6, false, 404, 604, 0, 0, 90f);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(7, false, 570, 546, 0, 0, 180f);
                layout = 2;
                break;
            }
            // Same placements as case 4, with 1 in the opening call.
            case 29: {
                spawnVehicle(1, false, 250, 480, 90, 160, 60f, false, true, true);
                spawnVehicle(10, true, 90, 334, 90, 160, 135f);
                spawnVehicle(10, true, 154, 270, 90, 160, 135f);
                spawnVehicle(10, true, 218, 206, 90, 160, 135f);
                spawnVehicle(10, true, 354, 150, 90, 160);
                spawnVehicle(10, true, 444, 150, 90, 160);
                spawnVehicle(10, true, 534, 150, 90, 160);
                spawnVehicle(10, true, 410, 558, 90, 160);
                spawnVehicle(10, true, 500, 558, 90, 160);
                spawnVehicle(10, true, 590, 558, 90, 160);
                spawnVehicle(6, false, 148, 110, 0, 0, 45f);
                spawnVehicle(6, false, 8, 250, 0, 0, 45f);
                spawnVehicle(6, false, 336, 34, 0, 0, 90f);
                spawnVehicle(6, false, 532, 34, 0, 0, 90f);
                layout = 2;
                break;
            }
            // Same placements as case 5, with 1 in the opening call.
            case 30: {
                spawnVehicle(1, false, 320, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 82, 90, 160);
                spawnVehicle(10, true, 140, 82, 90, 160);
                spawnVehicle(10, true, 230, 82, 90, 160);
                spawnVehicle(10, false, 320, 82, 90, 160);
                spawnVehicle(10, true, 410, 82, 90, 160);
                spawnVehicle(10, true, 500, 82, 90, 160);
                spawnVehicle(10, false, 590, 82, 90, 160);
                spawnVehicle(10, false, 82, 323, 90, 160, 90f);
                spawnVehicle(10, true, 82, 413, 90, 160, 90f);
                spawnVehicle(10, true, 82, 503, 90, 160, 90f);
                spawnVehicle(10, false, 82, 593, 90, 160, 90f);
                spawnVehicle(10, false, 558, 323, 90, 160, 90f);
                spawnVehicle(10, true, 558, 413, 90, 160, 90f);
                spawnVehicle(10, true, 558, 503, 90, 160, 90f);
                spawnVehicle(10, false, 558, 593, 90, 160, 90f);
                layout = 2;
                break;
            }
            // Same placements as case 6, with 1 in the opening call.
            case 31: {
                spawnVehicle(1, false, 50, 500, 90, 180, 0f, false, true, true);
                spawnVehicle(10, false, 47, 92, 90, 180);
                spawnVehicle(10, true, 214, 92, 90, 180);
                spawnVehicle(10, true, 304, 92, 90, 180);
                spawnVehicle(10, true, 394, 92, 90, 180);
                spawnVehicle(10, true, 570, 92, 90, 180);
                spawnVehicle(10, true, 234, 460, 90, 180);
                spawnVehicle(10, true, 324, 460, 90, 180);
                spawnVehicle(10, true, 494, 460, 90, 180);
                spawnVehicle(10, true, 584, 460, 90, 180);
                spawnVehicle(6, false, 130, 96, 0, 0);
                spawnVehicle(6, false, 480, 96, 0, 0);
                spawnVehicle(6, false, 150, 458, 0, 0);
                spawnVehicle(6, false, 410, 458, 0, 0);
                spawnVehicle(6, false, 210, 590, 0, 0, 90f);
                spawnVehicle(6, false, 400, 590, 0, 0, 90f);
                spawnVehicle(6, false, 590, 590, 0, 0, 90f);
                layout = 2;
                break;
            }
            // Same placements as case 7, with 1 in the opening call.
            case 32: {
                spawnVehicle(1, false, 320, 320, 80, 140, 0f, false, true, true);
                spawnVehicle(10, false, 82, 46, 88, 159, 90f);
                spawnVehicle(10, true, 241, 46, 88, 159, 90f);
                spawnVehicle(10, true, 400, 46, 88, 159, 90f);
                spawnVehicle(10, false, 559, 46, 88, 159, 90f);
                spawnVehicle(10, false, 82, 594, 88, 159, 90f);
                spawnVehicle(10, true, 241, 594, 88, 159, 90f);
                spawnVehicle(10, true, 400, 594, 88, 159, 90f);
                spawnVehicle(10, false, 559, 594, 88, 159, 90f);
                spawnVehicle(10, true, 46, 240, 88, 159);
                spawnVehicle(10, true, 46, 399, 88, 159);
                spawnVehicle(10, true, 594, 240, 88, 159);
                spawnVehicle(10, true, 594, 399, 88, 159);
                layout = 2;
                break;
            }
            case 33: {
                spawnVehicle(1, false, 300, 506, 90, 180, 90f, false, true, true);
                spawnVehicle(10, true, 220, 314, 90, 180, 90f);
                spawnVehicle(10, true, 300, 506, 90, 180, 90f, true, false);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(6, false, 240, 34, 0, 0, 90f);
                spawnVehicle(5, false, 390, 34, 0, 0, 90f);
                spawnVehicle(7, false, 544, 70, 0, 0, 90f);
                spawnVehicle(6, false, 602, 240, 0, 0);
                spawnVehicle(5, false, 602, 390, 0, 0);
                spawnVehicle(7, false, 568, 544, 0, 0, 180f);
                spawnVehicle(6, false, 402, 602, 0, 0, 90f);
                spawnVehicle(6, false, 212, 602, 0, 0, 90f);
                spawnVehicle(7, false, 188, 470, 0, 0);
                spawnVehicle(7, false, 330, 352, 0, 0, 180f);
                spawnVehicle(6, false, 306, 220, 0, 0, 90f);
                layout = 2;
                break;
            }
            // Same placements as case 9, with 1 in the opening call.
            case 34: {
                spawnVehicle(1, false, 280, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 150, 90, 160);
                spawnVehicle(10, true, 210, 150, 90, 160);
                spawnVehicle(10, true, 300, 150, 90, 160);
                spawnVehicle(10, true, 390, 150, 90, 160);
                spawnVehicle(10, true, 560, 150, 90, 160);
                spawnVehicle(10, true, 80, 500, 90, 160, 90f);
                spawnVehicle(10, true, 300, 500, 90, 160, 90f);
                spawnVehicle(10, false, 80, 590, 90, 160, 90f);
                spawnVehicle(10, false, 300, 590, 90, 160, 90f);
                spawnVehicle(10, true, 500, 550, 90, 160);
                spawnVehicle(10, true, 590, 550, 90, 160);
                spawnVehicle(8, false, 130, 80, 0, 0, 90f);
                spawnVehicle(5, false, 300, 34, 0, 0, 90f);
                spawnVehicle(8, false, 470, 80, 0, 0, 90f);
                spawnVehicle(6, false, 90, 340, 0, 0, 90f);
                spawnVehicle(5, false, 360, 340, 0, 0, 90f);
                spawnVehicle(5, false, 600, 340, 0, 0, 90f);
                spawnVehicle(6, false, 418, 546, 0, 0);
                layout = 2;
                break;
            }
            // Same placements as case 10, with 1 in the opening call.
            case 35: {
                spawnVehicle(1, false, 580, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, true, 160, 50, 90, 160, 90f);
                spawnVehicle(10, true, 400, 50, 90, 160, 90f);
                spawnVehicle(10, true, 80, 240, 90, 160, 90f);
                spawnVehicle(10, true, 240, 240, 90, 160, 90f);
                spawnVehicle(10, true, 400, 240, 90, 160, 90f);
                spawnVehicle(10, true, 80, 400, 90, 160, 90f);
                spawnVehicle(10, true, 240, 400, 90, 160, 90f);
                spawnVehicle(10, true, 400, 400, 90, 160, 90f);
                spawnVehicle(10, true, 160, 590, 90, 160, 90f);
                spawnVehicle(10, true, 400, 590, 90, 160, 90f);
                spawnVehicle(6, false, 40, 0, 0, 0);
                spawnVehicle(6, false, 280, 0, 0, 0);
                spawnVehicle(6, false, 520, 0, 0, 0);
                spawnVehicle(6, false, 40, 320, 0, 0, 90f);
                spawnVehicle(6, false, 230, 320, 0, 0, 90f);
                spawnVehicle(6, false, 420, 320, 0, 0, 90f);
                spawnVehicle(6, false, 40, 640, 0, 0);
                spawnVehicle(6, false, 280, 640, 0, 0);
                spawnVehicle(6, false, 520, 640, 0, 0);
                layout = 3;
                break;
            }
            // Same placements as case 11, with 1 in the opening call. The flagged call again
            // shares 320, 320.
            case 36: {
                spawnVehicle(1, false, 320, 320, 91, 160, 0f, false, true, true);
                spawnVehicle(10, false, 47, 82, 91, 160);
                spawnVehicle(10, true, 138, 82, 91, 160);
                spawnVehicle(10, true, 229, 82, 91, 160);
                spawnVehicle(10, false, 320, 82, 91, 160);
                spawnVehicle(10, true, 411, 82, 91, 160);
                spawnVehicle(10, true, 502, 82, 91, 160);
                spawnVehicle(10, false, 593, 82, 91, 160);
                spawnVehicle(10, false, 47, 320, 91, 160);
                spawnVehicle(10, true, 138, 320, 91, 160);
                spawnVehicle(10, false, 229, 320, 91, 160);
                spawnVehicle(10, false, 320, 320, 91, 160, 0f, true, false, false);
                spawnVehicle(10, false, 411, 320, 91, 160);
                spawnVehicle(10, true, 502, 320, 91, 160);
                spawnVehicle(10, false, 593, 320, 91, 160);
                spawnVehicle(10, false, 47, 558, 91, 160);
                spawnVehicle(10, true, 138, 558, 91, 160);
                spawnVehicle(10, true, 229, 558, 91, 160);
                spawnVehicle(10, false, 320, 558, 91, 160);
                spawnVehicle(10, true, 411, 558, 91, 160);
                spawnVehicle(10, true, 502, 558, 91, 160);
                spawnVehicle(10, false, 593, 558, 91, 160);
                layout = 4;
                break;
            }
            // Same placements as case 12, with 1 in the opening call.
            case 37: {
                spawnVehicle(1, false, 320, 560, 106, 186, 90f, false, true, true);
                spawnVehicle(11, true, 44, 250, 80, 140);
                spawnVehicle(11, true, 124, 250, 80, 140);
                spawnVehicle(11, true, 274, 250, 80, 140);
                spawnVehicle(11, true, 354, 250, 80, 140);
                spawnVehicle(11, true, 504, 250, 80, 140);
                spawnVehicle(11, true, 44, 390, 80, 140);
                spawnVehicle(11, true, 124, 390, 80, 140);
                spawnVehicle(11, true, 274, 390, 80, 140);
                spawnVehicle(11, true, 354, 390, 80, 140);
                spawnVehicle(11, true, 504, 390, 80, 140);
                spawnVehicle(6, false, 200, 320, 0, 0);
                spawnVehicle(6, false, 430, 320, 0, 0);
                layout = 4;
                break;
            }
            // Same placements as case 13, with 1 in the opening call.
            case 38: {
                spawnVehicle(1, false, 320, 320, 106, 186, 0f, false, true, true);
                spawnVehicle(11, true, 50, 84, 90, 158);
                spawnVehicle(11, true, 50, 242, 90, 158);
                spawnVehicle(11, true, 50, 400, 90, 158);
                spawnVehicle(11, true, 50, 558, 90, 158);
                spawnVehicle(11, true, 480, 50, 90, 160, 90f);
                spawnVehicle(11, true, 480, 140, 90, 160, 90f);
                spawnVehicle(11, true, 480, 230, 90, 160, 90f);
                spawnVehicle(11, true, 480, 320, 90, 160, 90f);
                spawnVehicle(11, true, 480, 410, 90, 160, 90f);
                spawnVehicle(11, true, 480, 500, 90, 160, 90f);
                spawnVehicle(11, true, 480, 590, 90, 160, 90f);
                spawnVehicle(6, false, 240, 90, 0, 0);
                spawnVehicle(4, false, 240, 320, 0, 0);
                spawnVehicle(6, false, 240, 550, 0, 0);
                spawnVehicle(6, false, 600, 100, 0, 0);
                spawnVehicle(6, false, 600, 320, 0, 0);
                spawnVehicle(6, false, 600, 540, 0, 0);
                layout = 4;
                break;
            }
            // Same placements as case 14, with 1 in the opening call.
            case 39: {
                spawnVehicle(1, false, 580, 320, 80, 140, 0f, false, true, true);
                spawnVehicle(11, true, 90, 90, 80, 140, 150f);
                spawnVehicle(11, true, 270, 90, 80, 140, 150f);
                spawnVehicle(11, false, 450, 90, 80, 140, 150f);
                spawnVehicle(11, true, 90, 550, 80, 140, 30f);
                spawnVehicle(11, true, 270, 550, 80, 140, 30f);
                spawnVehicle(11, false, 450, 550, 80, 140, 30f);
                spawnVehicle(11, true, 150, 320, 80, 140, 90f);
                spawnVehicle(11, true, 370, 320, 80, 140, 90f);
                spawnVehicle(6, false, 186, 100, 0, 0, 150f);
                spawnVehicle(6, false, 366, 100, 0, 0, 150f);
                spawnVehicle(6, false, 546, 100, 0, 0, 150f);
                spawnVehicle(5, false, 40, 320, 0, 0);
                spawnVehicle(5, false, 260, 320, 0, 0);
                spawnVehicle(5, false, 480, 320, 0, 0);
                spawnVehicle(6, false, 186, 540, 0, 0, 30f);
                spawnVehicle(6, false, 366, 540, 0, 0, 30f);
                spawnVehicle(6, false, 546, 540, 0, 0, 30f);
                layout = 4;
                break;
            }
            // Same placements as case 15, with 1 in the opening call, and the same 680 worldWidth.
            case 40: {
                spawnVehicle(1, false, 340, 320, 90, 160, 90f, false, true, true);
                spawnVehicle(11, true, 44, 83, 84, 158, 0f);
                spawnVehicle(11, true, 44, 241, 84, 158, 0f);
                spawnVehicle(11, true, 44, 399, 84, 158, 0f);
                spawnVehicle(11, true, 44, 557, 84, 158, 0f);
                spawnVehicle(11, true, 636, 83, 84, 158, 0f);
                spawnVehicle(11, true, 636, 241, 84, 158, 0f);
                spawnVehicle(11, true, 636, 399, 84, 158, 0f);
                spawnVehicle(11, true, 636, 557, 84, 158, 0f);
                spawnVehicle(11, true, 261, 44, 84, 158, 90f);
                spawnVehicle(11, true, 419, 44, 84, 158, 90f);
                spawnVehicle(11, true, 261, 128, 84, 158, 90f);
                spawnVehicle(11, true, 419, 128, 84, 158, 90f);
                spawnVehicle(11, false, 261, 212, 84, 158, 90f);
                spawnVehicle(11, false, 419, 212, 84, 158, 90f);
                spawnVehicle(11, false, 261, 428, 84, 158, 90f);
                spawnVehicle(11, false, 419, 428, 84, 158, 90f);
                spawnVehicle(11, true, 261, 512, 84, 158, 90f);
                spawnVehicle(11, true, 419, 512, 84, 158, 90f);
                spawnVehicle(11, true, 261, 596, 84, 158, 90f);
                spawnVehicle(11, true, 419, 596, 84, 158, 90f);
                worldWidth = 680;
                layout = 4;
                break;
            }
            // Matches case 0 except for 2 in the opening call and its y of 510 instead of 520.
            case 50: {
                spawnVehicle(2, false, 320, 510, 106, 186, 0f, false, true, true);
                spawnVehicle(0, true, 320, 146, 96, 168, 0f);
                spawnVehicle(6, false, 220, 40, 0, 0);
                spawnVehicle(6, false, 420, 40, 0, 0);
                spawnVehicle(6, false, 220, 230, 0, 0);
                spawnVehicle(6, false, 420, 230, 0, 0);
                spawnVehicle(6, false, 220, 420, 0, 0);
                spawnVehicle(6, false, 420, 420, 0, 0);
                spawnVehicle(6, false, 220, 610, 0, 0);
                spawnVehicle(6, false, 420, 610, 0, 0);
                layout = 1;
                break;
            }
            // Same placements as case 1, with 2 in the opening call.
            case 51: {
                spawnVehicle(2, false, 510, 530, 80, 160, 0f, false, true, true);
                spawnVehicle(10, true, 170, 130, 80, 160, 90f);
                spawnVehicle(7, false, 68, 92, 0, 0);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(5, false, 388, 34, 0, 0, 90f);
                spawnVehicle(7, false, 546, 68, 0, 0, 90f);
                spawnVehicle(6, false, 96, 228, 0, 0, 90f);
                spawnVehicle(4, false, 228, 228, 0, 0, 90f);
                spawnVehicle(7, false, 360, 262, 0, 0, 90f);
                spawnVehicle(6, false, 418, 430, 0, 0);
                spawnVehicle(6, false, 418, 620, 0, 0);
                spawnVehicle(6, false, 604, 230, 0, 0);
                spawnVehicle(6, false, 604, 420, 0, 0);
                spawnVehicle(6, false, 604, 610, 0, 0);
                layout = 1;
                break;
            }
            // Same slots and flags as case 27, with 2 in the opening call.
            case 52: {
                spawnVehicle(2, false, 320, 556, 90, 168, 0f, false, true, true);
                spawnVehicle(10, false, 50, 176, 90, 168);
                spawnVehicle(10, true, 140, 176, 90, 168);
                spawnVehicle(10, true, 230, 176, 90, 168);
                spawnVehicle(10, false, 320, 176, 90, 168);
                spawnVehicle(10, true, 410, 176, 90, 168);
                spawnVehicle(10, true, 500, 176, 90, 168);
                spawnVehicle(10, false, 590, 176, 90, 168);
                spawnVehicle(10, false, 50, 554, 90, 168);
                spawnVehicle(10, true, 140, 554, 90, 168);
                spawnVehicle(10, true, 230, 554, 90, 168);
                spawnVehicle(10, true, 320, 554, 90, 168, 0f, true, false, false);
                spawnVehicle(10, true, 410, 554, 90, 168);
                spawnVehicle(10, true, 500, 554, 90, 168);
                spawnVehicle(10, false, 590, 554, 90, 168);
                layout = 2;
                break;
            }
            // Same placements as case 3, with 2 in the opening call.
            case 53: {
                spawnVehicle(2, false, 100, 320, 90, 160, 90f, false, true, true);
                spawnVehicle(10, true, 136, 164, 90, 160, 30f);
                spawnVehicle(10, true, 241, 164, 90, 160, 30f);
                spawnVehicle(10, true, 346, 164, 90, 160, 30f);
                spawnVehicle(10, true, 451, 164, 90, 160, 30f);
                spawnVehicle(10, true, 556, 164, 90, 160, 30f);
                spawnVehicle(10, true, 82, 474, 90, 160, 30f);
                spawnVehicle(10, true, 188, 474, 90, 160, 30f);
                spawnVehicle(10, true, 294, 474, 90, 160, 30f);
                spawnVehicle(10, true, 400, 474, 90, 160, 30f);
                spawnVehicle(10, true, 506, 474, 90, 160, 30f);
                spawnVehicle(6, false, 236, 34, 0, 0, 90f);
                spawnVehicle(6, false, 426, 34, 0, 0, 90f);
                spawnVehicle(6, false, 616, 34, 0, 0, 90f);
                spawnVehicle(6, false, 24, 604, 0, 0, 90f);
                spawnVehicle(6, false, 214, 604, 0, 0, 90f);
                spawnVehicle(6, false, 404, 604, 0, 0, 90f);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(7, false, 570, 546, 0, 0, 180f);
                layout = 2;
                break;
            }
            // Same placements as case 4, with 2 in the opening call.
            case 54: {
                spawnVehicle(2, false, 250, 480, 90, 160, 60f, false, true, true);
                spawnVehicle(10, true, 90, 334, 90, 160, 135f);
                spawnVehicle(10, true, 154, 270, 90, 160, 135f);
                spawnVehicle(10, true, 218, 206, 90, 160, 135f);
                spawnVehicle(10, true, 354, 150, 90, 160);
                spawnVehicle(10, true, 444, 150, 90, 160);
                spawnVehicle(10, true, 534, 150, 90, 160);
                spawnVehicle(10, true, 410, 558, 90, 160);
                spawnVehicle(10, true, 500, 558, 90, 160);
                spawnVehicle(10, true, 590, 558, 90, 160);
                spawnVehicle(6, false, 148, 110, 0, 0, 45f);
                spawnVehicle(6, false, 8, 250, 0, 0, 45f);
                spawnVehicle(6, false, 336, 34, 0, 0, 90f);
                spawnVehicle(6, false, 532, 34, 0, 0, 90f);
                layout = 2;
                break;
            }
            // Same placements as case 5, with 2 in the opening call.
            case 55: {
                spawnVehicle(2, false, 320, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 82, 90, 160);
                spawnVehicle(10, true, 140, 82, 90, 160);
                spawnVehicle(10, true, 230, 82, 90, 160);
                spawnVehicle(10, false, 320, 82, 90, 160);
                spawnVehicle(10, true, 410, 82, 90, 160);
                spawnVehicle(10, true, 500, 82, 90, 160);
                spawnVehicle(10, false, 590, 82, 90, 160);
                spawnVehicle(10, false, 82, 323, 90, 160, 90f);
                spawnVehicle(10, true, 82, 413, 90, 160, 90f);
                spawnVehicle(10, true, 82, 503, 90, 160, 90f);
                spawnVehicle(10, false, 82, 593, 90, 160, 90f);
                spawnVehicle(10, false, 558, 323, 90, 160, 90f);
                spawnVehicle(10, true, 558, 413, 90, 160, 90f);
                spawnVehicle(10, true, 558, 503, 90, 160, 90f);
                spawnVehicle(10, false, 558, 593, 90, 160, 90f);
                layout = 2;
                break;
            }
            // Same placements as case 6, with 2 in the opening call.
            case 56: {
                spawnVehicle(2, false, 50, 500, 90, 180, 0f, false, true, true);
                spawnVehicle(10, false, 47, 92, 90, 180);
                spawnVehicle(10, true, 214, 92, 90, 180);
                spawnVehicle(10, true, 304, 92, 90, 180);
                spawnVehicle(10, true, 394, 92, 90, 180);
                spawnVehicle(10, true, 570, 92, 90, 180);
                spawnVehicle(10, true, 234, 460, 90, 180);
                spawnVehicle(10, true, 324, 460, 90, 180);
                spawnVehicle(10, true, 494, 460, 90, 180);
                spawnVehicle(10, true, 584, 460, 90, 180);
                spawnVehicle(6, false, 130, 96, 0, 0);
                spawnVehicle(6, false, 480, 96, 0, 0);
                spawnVehicle(6, false, 150, 458, 0, 0);
                spawnVehicle(6, false, 410, 458, 0, 0);
                spawnVehicle(6, false, 210, 590, 0, 0, 90f);
                spawnVehicle(6, false, 400, 590, 0, 0, 90f);
                spawnVehicle(6, false, 590, 590, 0, 0, 90f);
                layout = 2;
                break;
            }
            // Same placements as case 7, with 2 in the opening call.
            case 57: {
                spawnVehicle(2, false, 320, 320, 80, 140, 0f, false, true, true);
                spawnVehicle(10, false, 82, 46, 88, 159, 90f);
                spawnVehicle(10, true, 241, 46, 88, 159, 90f);
                spawnVehicle(10, true, 400, 46, 88, 159, 90f);
                spawnVehicle(10, false, 559, 46, 88, 159, 90f);
                spawnVehicle(10, false, 82, 594, 88, 159, 90f);
                spawnVehicle(10, true, 241, 594, 88, 159, 90f);
                spawnVehicle(10, true, 400, 594, 88, 159, 90f);
                spawnVehicle(10, false, 559, 594, 88, 159, 90f);
                spawnVehicle(10, true, 46, 240, 88, 159);
                spawnVehicle(10, true, 46, 399, 88, 159);
                spawnVehicle(10, true, 594, 240, 88, 159);
                spawnVehicle(10, true, 594, 399, 88, 159);
                layout = 2;
                break;
            }
            // Same placements as case 8, with 2 in the opening call. The flagged call shares 300,
            // 506 again.
            case 58: {
                spawnVehicle(2, false, 300, 506, 90, 180, 90f, false, true, true);
                spawnVehicle(10, true, 220, 314, 90, 180, 90f);
                spawnVehicle(10, true, 300, 506, 90, 180, 90f, true, false);
                spawnVehicle(7, false, 70, 94, 0, 0);
                spawnVehicle(6, false, 240, 34, 0, 0, 90f);
                spawnVehicle(5, false, 390, 34, 0, 0, 90f);
                spawnVehicle(7, false, 544, 70, 0, 0, 90f);
                spawnVehicle(6, false, 602, 240, 0, 0);
                spawnVehicle(5, false, 602, 390, 0, 0);
                spawnVehicle(7, false, 568, 544, 0, 0, 180f);
                spawnVehicle(6, false, 402, 602, 0, 0, 90f);
                spawnVehicle(6, false, 212, 602, 0, 0, 90f);
                spawnVehicle(7, false, 188, 470, 0, 0);
                spawnVehicle(7, false, 330, 352, 0, 0, 180f);
                spawnVehicle(6, false, 306, 220, 0, 0, 90f);
                layout = 2;
                break;
            }
            // Follows case 9 with two differences: the opening call is at 320, 320 instead of 280,
            // 320, and there is no 5-marker at 360, 340.
            case 59: {
                spawnVehicle(2, false, 320, 320, 90, 160, 0f, false, true, true);
                spawnVehicle(10, false, 50, 150, 90, 160);
                spawnVehicle(10, true, 210, 150, 90, 160);
                spawnVehicle(10, true, 300, 150, 90, 160);
                spawnVehicle(10, true, 390, 150, 90, 160);
                spawnVehicle(10, true, 560, 150, 90, 160);
                spawnVehicle(10, true, 80, 500, 90, 160, 90f);
                spawnVehicle(10, true, 300, 500, 90, 160, 90f);
                spawnVehicle(10, false, 80, 590, 90, 160, 90f);
                spawnVehicle(10, false, 300, 590, 90, 160, 90f);
                spawnVehicle(10, true, 500, 550, 90, 160);
                spawnVehicle(10, true, 590, 550, 90, 160);
                spawnVehicle(8, false, 130, 80, 0, 0, 90f);
                spawnVehicle(5, false, 300, 34, 0, 0, 90f);
                spawnVehicle(8, false, 470, 80, 0, 0, 90f);
                spawnVehicle(6, false, 90, 340, 0, 0, 90f);
                spawnVehicle(5, false, 600, 340, 0, 0, 90f);
                spawnVehicle(6, false, 418, 546, 0, 0);
                layout = 2;
                break;
            }
            // Grid shaped like case 10, but with size 88 × 176, some slots passing false, and
            // worldWidth 736.
            case 60: {
                spawnVehicle(2, false, 580, 320, 88, 176, 0f, false, true, true);
                spawnVehicle(10, true, 175, 46, 88, 176, 90f);
                spawnVehicle(10, true, 445, 46, 88, 176, 90f);
                spawnVehicle(10, false, 90, 238, 88, 176, 90f);
                spawnVehicle(10, true, 266, 238, 88, 176, 90f);
                spawnVehicle(10, false, 442, 238, 88, 176, 90f);
                spawnVehicle(10, false, 90, 402, 88, 176, 90f);
                spawnVehicle(10, true, 266, 402, 88, 176, 90f);
                spawnVehicle(10, false, 442, 402, 88, 176, 90f);
                spawnVehicle(10, true, 175, 594, 88, 176, 90f);
                spawnVehicle(10, true, 445, 594, 88, 176, 90f);
                spawnVehicle(6, false, 40, 0, 0, 0);
                spawnVehicle(6, false, 310, 0, 0, 0);
                spawnVehicle(6, false, 580, 0, 0, 0);
                spawnVehicle(6, false, 60, 320, 0, 0, 90f);
                spawnVehicle(6, false, 250, 320, 0, 0, 90f);
                spawnVehicle(6, false, 440, 320, 0, 0, 90f);
                spawnVehicle(6, false, 40, 640, 0, 0);
                spawnVehicle(6, false, 310, 640, 0, 0);
                spawnVehicle(6, false, 580, 640, 0, 0);
                worldWidth = 736;
                layout = 3;
                break;
            }
            // Case 11's grid turned into columns at x 82, 340 and 598, every vehicle at 90°, y
            // stepping by 91. worldWidth is 680.
            case 61: {
                spawnVehicle(2, false, 340, 320, 91, 160, 90f, false, true, true);
                spawnVehicle(10, false, 82, 47, 91, 160, 90f);
                spawnVehicle(10, true, 82, 138, 91, 160, 90f);
                spawnVehicle(10, true, 82, 229, 91, 160, 90f);
                spawnVehicle(10, false, 82, 320, 91, 160, 90f);
                spawnVehicle(10, true, 82, 411, 91, 160, 90f);
                spawnVehicle(10, true, 82, 502, 91, 160, 90f);
                spawnVehicle(10, false, 82, 593, 91, 160, 90f);
                spawnVehicle(10, false, 340, 47, 91, 160, 90f);
                spawnVehicle(10, true, 340, 138, 91, 160, 90f);
                spawnVehicle(10, false, 340, 229, 91, 160, 90f);
                // Shares the opening call's 340, 320 and ends with true, false, false.
                spawnVehicle(10, false, 340, 320, 91, 160, 90f, true, false, false);
                spawnVehicle(10, false, 340, 411, 91, 160, 90f);
                spawnVehicle(10, true, 340, 502, 91, 160, 90f);
                spawnVehicle(10, false, 340, 593, 91, 160, 90f);
                spawnVehicle(10, false, 598, 47, 91, 160, 90f);
                spawnVehicle(10, true, 598, 138, 91, 160, 90f);
                spawnVehicle(10, true, 598, 229, 91, 160, 90f);
                spawnVehicle(10, false, 598, 320, 91, 160, 90f);
                spawnVehicle(10, true, 598, 411, 91, 160, 90f);
                spawnVehicle(10, true, 598, 502, 91, 160, 90f);
                spawnVehicle(10, false, 598, 593, 91, 160, 90f);
                worldWidth = 680;
                layout = 4;
                break;
            }
            // Only three numbered vehicles, all 96 × 168 at 90°, with six 6-markers between them.
            case 62: {
                spawnVehicle(2, false, 320, 320, 106, 186, 0f, false, true, true);
                spawnVehicle(11, true, 90, 116, 96, 168, 90f);
                spawnVehicle(11, true, 550, 116, 96, 168, 90f);
                spawnVehicle(11, true, 320, 590, 96, 168, 90f);
                spawnVehicle(6, false, 94, 34, 0, 0, 90f);
                spawnVehicle(6, false, 544, 34, 0, 0, 90f);
                spawnVehicle(6, false, 320, 130, 0, 0, 90f);
                spawnVehicle(6, false, 100, 320, 0, 0, 90f);
                spawnVehicle(6, false, 540, 320, 0, 0, 90f);
                spawnVehicle(6, false, 320, 500, 0, 0, 90f);
                layout = 3;
                break;
            }
            case 63: {
                // Mixed angles, including 270° markers. layout is 3.
                spawnVehicle(2, false, 100, 450, 90, 170, 0f, false, true, true);
                spawnVehicle(10, true, 90, 48, 90, 170, 90f);
                spawnVehicle(10, true, 440, 90, 90, 170);
                spawnVehicle(10, true, 340, 410, 90, 170, 90f);
                spawnVehicle(10, true, 460, 500, 90, 170, 90f);
                spawnVehicle(7, false, 90, 170, 0, 0, 90f);
                spawnVehicle(6, false, 350, 10, 0, 0, 0f);
                spawnVehicle(7, false, 410, 190, 0, 0, 270f);
                spawnVehicle(7, false, 270, 460, 0, 0, 270f);
                spawnVehicle(7, false, 530, 450, 0, 0, 90f);
                layout = 3;
                break;
            }
            case 75: {
                // Same positions as case 0's first two calls, but both use the 100 × 240 size
                // pair.
                spawnVehicle(3, false, 320, 510, 100, 240, 0f, false, true, true);
                spawnVehicle(0, true, 320, 146, 100, 240, 0f);
                spawnVehicle(6, false, 220, 40, 0, 0);
                spawnVehicle(6, false, 420, 40, 0, 0);
                spawnVehicle(6, false, 220, 230, 0, 0);
                spawnVehicle(6, false, 420, 230, 0, 0);
                spawnVehicle(6, false, 220, 420, 0, 0);
                spawnVehicle(6, false, 420, 420, 0, 0);
                spawnVehicle(6, false, 220, 610, 0, 0);
                spawnVehicle(6, false, 420, 610, 0, 0);
                layout = 1;
                break;
            }
            case 76: {
                spawnVehicle(3, false, 460, 500, 80, 160, 0f, false, true, true);
                // Only one numbered vehicle besides the opener. Its size is 100 × 240 while the
                // opener is 80 × 160.
                spawnVehicle(10, true, 210, 160, 100, 240, 90f);
                spawnVehicle(7, false, 68, 92, 0, 0);
                spawnVehicle(6, false, 230, 34, 0, 0, 90f);
                spawnVehicle(5, false, 384, 34, 0, 0, 90f);
                spawnVehicle(7, false, 542, 68, 0, 0, 90f);
                spawnVehicle(7, false, 92, 254, 0, 0, 270f);
                spawnVehicle(7, false, 290, 324, 0, 0, 90f);
                spawnVehicle(6, false, 600, 240, 0, 0);
                spawnVehicle(6, false, 600, 430, 0, 0);
                spawnVehicle(6, false, 600, 620, 0, 0);
                spawnVehicle(6, false, 348, 490, 0, 0);
                spawnVehicle(6, false, 348, 680, 0, 0);
                layout = 1;
                break;
            }
            case 77: {
                spawnVehicle(3, false, 320, 480, 106, 250, 0f, false, true, true);
                // x steps by 106 from 57 to 587, matching the 106 size value. Only the two outer
                // slots pass false.
                spawnVehicle(3, false, 57, 127, 106, 250);
                spawnVehicle(3, true, 163, 127, 106, 250);
                spawnVehicle(3, true, 269, 127, 106, 250);
                spawnVehicle(3, true, 375, 127, 106, 250);
                spawnVehicle(3, true, 481, 127, 106, 250);
                spawnVehicle(3, false, 587, 127, 106, 250);
                layout = 2;
                break;
            }
            case 78: {
                spawnVehicle(3, false, 368, 510, 100, 240, 0f, false, true, true);
                // Both columns step y by 116 (70 … 534), at 120° on the left and 60° on the right.
                // worldWidth is 736.
                spawnVehicle(3, false, 130, 70, 100, 240, 120f);
                spawnVehicle(3, true, 130, 186, 100, 240, 120f);
                spawnVehicle(3, true, 130, 302, 100, 240, 120f);
                spawnVehicle(3, true, 130, 418, 100, 240, 120f);
                spawnVehicle(3, false, 130, 534, 100, 240, 120f);
                spawnVehicle(3, false, 606, 70, 100, 240, 60f);
                spawnVehicle(3, true, 606, 186, 100, 240, 60f);
                spawnVehicle(3, true, 606, 302, 100, 240, 60f);
                spawnVehicle(3, true, 606, 418, 100, 240, 60f);
                spawnVehicle(3, false, 606, 534, 100, 240, 60f);
                worldWidth = 736;
                layout = 2;
                break;
            }
            case 79: {
                spawnVehicle(3, false, 568, 520, 106, 240, 0f, false, true, true);
                // Both groups step by 106 at 90°, matching the 106 size value.
                spawnVehicle(3, true, 122, 372, 106, 240, 90f);
                spawnVehicle(3, true, 122, 478, 106, 240, 90f);
                spawnVehicle(3, true, 122, 584, 106, 240, 90f);
                spawnVehicle(3, true, 518, 57, 106, 240, 90f);
                spawnVehicle(3, true, 518, 163, 106, 240, 90f);
                spawnVehicle(3, true, 518, 269, 106, 240, 90f);
                layout = 2;
                break;
            }
            case 80: {
                spawnVehicle(3, false, 130, 340, 100, 240, 0f, false, true, true);
                spawnVehicle(3, true, 500, 130, 100, 240, 90f);
                spawnVehicle(3, true, 500, 230, 100, 240, 90f);
                spawnVehicle(3, true, 500, 330, 100, 240, 90f);
                spawnVehicle(3, true, 500, 430, 100, 240, 90f);
                spawnVehicle(3, true, 500, 530, 100, 240, 90f);
                spawnVehicle(6, false, 90, 40, 0, 0, 90f);
                spawnVehicle(6, false, 300, 40, 0, 0, 90f);
                spawnVehicle(6, false, 520, 40, 0, 0, 90f);
                layout = 2;
                break;
            }
            case 81: {
                spawnVehicle(3, false, 560, 480, 100, 250, 0f, false, true, true);
                spawnVehicle(3, true, 80, 480, 100, 250);
                // Shares the opening call's 560, 480 and ends with true, false, false.
                spawnVehicle(3, true, 560, 480, 100, 250, 0f, true, false, false);
                spawnVehicle(7, false, 224, 334, 0, 0);
                spawnVehicle(7, false, 400, 310, 0, 0, 90f);
                spawnVehicle(6, false, 190, 540, 0, 0);
                spawnVehicle(6, false, 456, 480, 0, 0);
                spawnVehicle(6, false, 456, 680, 0, 0);
                layout = 2;
                break;
            }
            case 82: {
                spawnVehicle(3, false, 368, 320, 106, 240, 0f, false, true, true);
                // Both columns step y by 106 from 57 to 587 at 90°, matching 106. worldWidth is
                // 736.
                spawnVehicle(3, true, 122, 57, 106, 240, 90f);
                spawnVehicle(3, true, 122, 163, 106, 240, 90f);
                spawnVehicle(3, true, 122, 269, 106, 240, 90f);
                spawnVehicle(3, true, 122, 375, 106, 240, 90f);
                spawnVehicle(3, true, 122, 481, 106, 240, 90f);
                spawnVehicle(3, true, 122, 587, 106, 240, 90f);
                spawnVehicle(3, true, 614, 57, 106, 240, 90f);
                spawnVehicle(3, true, 614, 163, 106, 240, 90f);
                spawnVehicle(3, true, 614, 269, 106, 240, 90f);
                spawnVehicle(3, true, 614, 375, 106, 240, 90f);
                spawnVehicle(3, true, 614, 481, 106, 240, 90f);
                spawnVehicle(3, true, 614, 587, 106, 240, 90f);
                worldWidth = 736;
                layout = 2;
                break;
            }
            case 83: {
                spawnVehicle(3, false, 560, 500, 106, 240, 0f, false, true, true);
                spawnVehicle(3, true, 320, 370, 106, 240);
                // Shares the opening call's 560, 500 and ends with true, false, false.
                spawnVehicle(3, true, 560, 500, 106, 240, 0f, true, false, false);
                spawnVehicle(7, false, 228, 264, 0, 0);
                spawnVehicle(7, false, 392, 240, 0, 0, 90f);
                spawnVehicle(5, false, 450, 374, 0, 0);
                spawnVehicle(6, false, 450, 530, 0, 0);
                layout = 2;
                break;
            }
            case 84: {
                spawnVehicle(3, false, 320, 320, 108, 240, 0f, false, true, true);
                // Four corner slots. Only 58, 124 and 582, 516 pass true.
                spawnVehicle(3, true, 58, 124, 108, 240);
                spawnVehicle(3, false, 582, 124, 108, 240);
                spawnVehicle(3, false, 58, 516, 108, 240);
                spawnVehicle(3, true, 582, 516, 108, 240);
                spawnVehicle(6, false, 152, 144, 0, 0);
                spawnVehicle(6, false, 488, 144, 0, 0);
                spawnVehicle(6, false, 152, 496, 0, 0);
                spawnVehicle(6, false, 488, 496, 0, 0);
                layout = 2;
                break;
            }
            case 85: {
                spawnVehicle(3, false, 400, 320, 96, 250, 90f, false, true, true);
                // Rows step x by 250 (127, 377, 627) at 90°, the same as the 250 size value.
                // worldWidth is 736.
                spawnVehicle(3, true, 127, 180, 96, 250, 90f);
                spawnVehicle(3, true, 377, 180, 96, 250, 90f);
                spawnVehicle(3, false, 627, 180, 96, 250, 90f);
                spawnVehicle(3, true, 127, 460, 96, 250, 90f);
                spawnVehicle(3, true, 377, 460, 96, 250, 90f);
                spawnVehicle(3, false, 627, 460, 96, 250, 90f);
                spawnVehicle(6, false, 100, 92, 0, 0, 90f);
                spawnVehicle(6, false, 300, 92, 0, 0, 90f);
                spawnVehicle(6, false, 500, 92, 0, 0, 90f);
                spawnVehicle(6, false, 700, 92, 0, 0, 90f);
                spawnVehicle(6, false, 100, 548, 0, 0, 90f);
                spawnVehicle(6, false, 300, 548, 0, 0, 90f);
                spawnVehicle(6, false, 500, 548, 0, 0, 90f);
                spawnVehicle(6, false, 700, 548, 0, 0, 90f);
                worldWidth = 736;
                layout = 3;
                break;
            }
            case 86: {
                // The only opening call at 180°. The columns step y by 92, matching the 92 size
                // value. worldWidth is 720.
                spawnVehicle(3, false, 360, 320, 106, 240, 180f, false, true, true);
                spawnVehicle(3, true, 122, 48, 92, 240, 90f);
                spawnVehicle(3, true, 122, 140, 92, 240, 90f);
                spawnVehicle(3, true, 122, 232, 92, 240, 90f);
                spawnVehicle(3, true, 122, 324, 92, 240, 90f);
                spawnVehicle(3, true, 122, 416, 92, 240, 90f);
                spawnVehicle(3, true, 122, 508, 92, 240, 90f);
                spawnVehicle(3, false, 122, 600, 92, 240, 90f);
                spawnVehicle(3, true, 598, 48, 92, 240, 90f);
                spawnVehicle(3, true, 598, 140, 92, 240, 90f);
                spawnVehicle(3, true, 598, 232, 92, 240, 90f);
                spawnVehicle(3, true, 598, 324, 92, 240, 90f);
                spawnVehicle(3, true, 598, 416, 92, 240, 90f);
                spawnVehicle(3, true, 598, 508, 92, 240, 90f);
                spawnVehicle(3, false, 598, 600, 92, 240, 90f);
                worldWidth = 720;
                layout = 4;
                break;
            }
            case 87: {
                spawnVehicle(3, false, 320, 518, 92, 240, 0f, false, true, true);
                // Shares the opening call's 320, 518 with a trailing true, false.
                spawnVehicle(3, true, 320, 518, 92, 240, 0f, true, false);
                spawnVehicle(3, true, 48, 518, 92, 240);
                spawnVehicle(3, true, 592, 518, 92, 240);
                spawnVehicle(6, false, 184, 140, 0, 0);
                spawnVehicle(6, false, 456, 140, 0, 0);
                spawnVehicle(6, false, 184, 480, 0, 0);
                spawnVehicle(6, false, 456, 480, 0, 0);
                layout = 3;
                break;
            }
            case 88: {
                spawnVehicle(3, false, 358, 558, 92, 240, 90f, false, true, true);
                // The middle column steps y by 92 (182 … 458) at 90°, matching 92. worldWidth is
                // 716.
                spawnVehicle(3, false, 48, 80, 92, 240);
                spawnVehicle(3, true, 48, 320, 92, 240);
                spawnVehicle(3, false, 48, 560, 92, 240);
                spawnVehicle(3, false, 668, 80, 92, 240);
                spawnVehicle(3, true, 668, 320, 92, 240);
                spawnVehicle(3, false, 668, 560, 92, 240);
                spawnVehicle(3, false, 358, 182, 92, 240, 90f);
                spawnVehicle(3, true, 358, 274, 92, 240, 90f);
                spawnVehicle(3, true, 358, 366, 92, 240, 90f);
                spawnVehicle(3, false, 358, 458, 92, 240, 90f);
                worldWidth = 716;
                layout = 3;
                break;
            }
            default: {
                // Reached by every level2 with no case of its own. The row steps x by 80 (40 …
                // 440), matching the 80 size value.
                spawnVehicle(3, false, 320, 320, 80, 220, 0f, false, true, true);
                spawnVehicle(3, false, 40, 111, 80, 220);
                spawnVehicle(3, true, 120, 111, 80, 220);
                spawnVehicle(3, false, 200, 111, 80, 220);
                spawnVehicle(3, false, 280, 111, 80, 220);
                spawnVehicle(3, true, 360, 111, 80, 220);
                spawnVehicle(3, false, 440, 111, 80, 220);
                layout = 1;
                break;
            }
        }

        // Runs after every case has placed its vehicles, so each step call sees the whole layout.
        // Slots whose active flag is false are skipped.
        for (int i = 0; i < 50; i++) {
            if (vehicles[i].active) {
                vehicles[i].step();
            }
        }

        // Called after the step pass so the pick sees stepped state. This replaces the -1 set
        // above.
        hoverIndex = pickNextTarget();
    }
}
