/*
 * Holds two unrelated groups of static helpers plus a seeded random factory. The ad helpers read
 * the response stored in info.state.response, cast it to AdResponseWrapper, and use
 * isAdRequestPresent as their shared null guard. The grid helpers step a CellPosition one cell at
 * a time: right and left change row, while up and down change column. buildBorderEdges combines
 * those steps with lookups in the given set to trace the outline of a group of cells. No state is
 * shared between calls.
 */
package app.util;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import adsdk.AdRequestInfo;
import adsdk.AdResponseWrapper;

import game.CellPosition;
import game.LineSegment;

import kotlin.random.Random;
import kotlin.random.RandomKt;

public class AdFieldUtils {
    /**
     * True only when info is non-null and the response data holds a primary or other content
     * object; a response of another type makes the cast throw ClassCastException.
     */
    public static boolean hasAdContent(AdRequestInfo info) {
        if (isAdRequestPresent(info)) {
            AdResponseWrapper response = (AdResponseWrapper) info.state.response;
            if (response.data.primaryContent != null || response.data.otherContent != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null info gives an empty string; otherwise contentString is passed through unchanged, so
     * it can still be null if the data holds null.
     */
    public static String getAdContentString(AdRequestInfo info) {
        if (isAdRequestPresent(info)) {
            AdResponseWrapper response = (AdResponseWrapper) info.state.response;
            return response.data.contentString;
        }
        return "";
    }

    public static boolean isAdRequestPresent(AdRequestInfo info) {
        return info != null;
    }

    /**
     * Known requester_type_N values become "N", and any other non-empty value is returned
     * unchanged. For example "requester_type_3" gives "3" and "custom" gives "custom". A null
     * info, a null bundle or an empty value gives "unspecified".
     */
    public static String getRequesterType(AdRequestInfo info) {
        String requesterType = "unspecified";
        if (!isAdRequestPresent(info)) {
            return "unspecified";
        }
        Bundle bundle = ((AdResponseWrapper) info.state.response).data.extras;
        // With a null bundle the literal "unspecified" is not empty, so it goes through the switch
        // default and comes back as is. A missing key gives null, which TextUtils.isEmpty treats
        // as empty, so the initial "unspecified" is kept.
        String queryInfoType = bundle == null ? "unspecified" : bundle.getString("query_info_type");
        if (!TextUtils.isEmpty(queryInfoType)) {
            switch (queryInfoType) {
                case "requester_type_0":
                    return "0";
                case "requester_type_1":
                    return "1";
                case "requester_type_2":
                    return "2";
                case "requester_type_3":
                    return "3";
                case "requester_type_4":
                    return "4";
                case "requester_type_5":
                    return "5";
                case "requester_type_6":
                    return "6";
                default:
                    requesterType = queryInfoType;
                    break;
            }
        }
        return requesterType;
    }

    /**
     * column grows downward: moving down adds 1 and moving up subtracts 1.
     */
    public static final CellPosition moveDown(CellPosition field) {
        return new CellPosition(field.row, field.column + 1);
    }

    /**
     * Each move builds a new position and leaves the argument unchanged; right adds 1 to row and
     * left subtracts 1.
     */
    public static final CellPosition moveRight(CellPosition field) {
        return new CellPosition(field.row + 1, field.column);
    }

    public static final CellPosition moveUp(CellPosition field) {
        return new CellPosition(field.row, field.column - 1);
    }

    public static final CellPosition moveLeft(CellPosition field) {
        return new CellPosition(field.row - 1, field.column);
    }

    /**
     * The list order is always up, down, left, right. There is no bounds check, so neighbours of
     * an edge cell can have negative coordinates.
     */
    public static final List<CellPosition> getNeighbors(CellPosition field) {
        List<CellPosition> neighborsList = new ArrayList<>();
        neighborsList.add(AdFieldUtils.moveUp(field));
        neighborsList.add(AdFieldUtils.moveDown(field));
        neighborsList.add(AdFieldUtils.moveLeft(field));
        neighborsList.add(AdFieldUtils.moveRight(field));
        return neighborsList;
    }

    /**
     * Kotlin's seeded Random yields the same sequence for the same seed, so callers can reproduce
     * a layout from a stored long.
     */
    public static final Random fromPackedLong(long seed) {
        Random random = RandomKt.Random(seed);
        return random;
    }

    // Builds the outline segments of the given cells, shortened or extended by the spacing at the corners
    public static final List<LineSegment> buildBorderEdges(Set<CellPosition> fields, int fieldSize, int spacing) {
        // For a lone cell at row 0, column 0 with fieldSize 10 and spacing 2, the four segments
        // are (2,2)-(2,8), (8,2)-(8,8), (2,2)-(8,2) and (2,8)-(8,8): a square inset by 2 on each
        // side.
        List<LineSegment> result = new ArrayList<>();
        for (CellPosition field : fields) {
            // A side is drawn only where the neighbouring cell is absent from the set, so edges
            // shared by two cells produce no segment.
            boolean emptyLeft = !fields.contains(AdFieldUtils.moveLeft(field));
            boolean emptyRight = !fields.contains(AdFieldUtils.moveRight(field));
            boolean emptyUp = !fields.contains(AdFieldUtils.moveUp(field));
            boolean emptyDown = !fields.contains(AdFieldUtils.moveDown(field));
            // The up side lies on x = column*fieldSize, spans the row range and is moved inward by
            // spacing.
            if (emptyUp) {
                LineSegment edge = new LineSegment(field.column * fieldSize, field.row * fieldSize,
                        field.column * fieldSize, (field.row + 1) * fieldSize);
                edge.x1 += spacing;
                edge.x2 += spacing;
                // An open adjacent side pulls the end in by spacing. If the adjacent side is
                // filled and the diagonal cell is also filled (an inner corner), the end is pushed
                // out by spacing so it meets the diagonal cell's inset edge. Otherwise the end
                // stays on the cell boundary, where it joins the neighbour's collinear edge.
                if (emptyLeft) {
                    edge.y1 += spacing;
                } else if (fields.contains(AdFieldUtils.moveUp(AdFieldUtils.moveLeft(field)))) {
                    edge.y1 -= spacing;
                }
                if (emptyRight) {
                    edge.y2 -= spacing;
                } else if (fields.contains(AdFieldUtils.moveUp(AdFieldUtils.moveRight(field)))) {
                    edge.y2 += spacing;
                }
                result.add(edge);
            }
            // The down side lies on x = (column+1)*fieldSize and is moved back by spacing; its
            // ends follow the same three-way rule as the up side.
            if (emptyDown) {
                LineSegment edge = new LineSegment((field.column + 1) * fieldSize, field.row * fieldSize,
                        (field.column + 1) * fieldSize, (field.row + 1) * fieldSize);
                edge.x1 -= spacing;
                edge.x2 -= spacing;
                if (emptyLeft) {
                    edge.y1 += spacing;
                } else if (fields.contains(AdFieldUtils.moveDown(AdFieldUtils.moveLeft(field)))) {
                    edge.y1 -= spacing;
                }
                if (emptyRight) {
                    edge.y2 -= spacing;
                } else if (fields.contains(AdFieldUtils.moveDown(AdFieldUtils.moveRight(field)))) {
                    edge.y2 += spacing;
                }
                result.add(edge);
            }
            // Left and right sides run along y, at row*fieldSize and (row+1)*fieldSize, and span
            // the column range; their ends are decided by the up and down neighbours.
            if (emptyLeft) {
                LineSegment edge = new LineSegment(field.column * fieldSize, field.row * fieldSize,
                        (field.column + 1) * fieldSize, field.row * fieldSize);
                edge.y1 += spacing;
                edge.y2 += spacing;
                if (emptyUp) {
                    edge.x1 += spacing;
                } else if (fields.contains(AdFieldUtils.moveUp(AdFieldUtils.moveLeft(field)))) {
                    edge.x1 -= spacing;
                }
                if (emptyDown) {
                    edge.x2 -= spacing;
                } else if (fields.contains(AdFieldUtils.moveDown(AdFieldUtils.moveLeft(field)))) {
                    edge.x2 += spacing;
                }
                result.add(edge);
            }
            if (emptyRight) {
                LineSegment edge = new LineSegment(field.column * fieldSize, (field.row + 1) * fieldSize,
                        (field.column + 1) * fieldSize, (field.row + 1) * fieldSize);
                edge.y1 -= spacing;
                edge.y2 -= spacing;
                if (emptyUp) {
                    edge.x1 += spacing;
                } else if (fields.contains(AdFieldUtils.moveRight(AdFieldUtils.moveUp(field)))) {
                    edge.x1 -= spacing;
                }
                if (emptyDown) {
                    edge.x2 -= spacing;
                } else if (fields.contains(AdFieldUtils.moveRight(AdFieldUtils.moveDown(field)))) {
                    edge.x2 += spacing;
                }
                result.add(edge);
            }
        }
        // Segments appear per cell in up, down, left, right order, with cells taken in the set's
        // iteration order.
        return result;
    }
}
